/*
 * Groups the delivery settings: a delivery type, a counter pickup flag, a list of DeliveryInfo
 * areas, and a message with its color. It has no Firestore document, so getReference returns null.
 * writeToParcel and the Parcel constructor move the base fields first and then these five fields
 * in the same order.
 */
package br.com.ralsano.pedemenuapp.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.firestore.DocumentReference;

import java.util.List;

public final class DeliveryConfig extends BaseModel {

    private DeliveryType tipo;
    private boolean buscarNoBalcao;
    private List<DeliveryInfo> enderecos;
    private String message;
    private String messageColor;

    public static final Parcelable.Creator<DeliveryConfig> CREATOR = new DeliveryConfigCreator();

    public DeliveryConfig() {
    }

    public List<DeliveryInfo> getEnderecos() {
        return this.enderecos;
    }

    public String getMessage() {
        return this.message;
    }

    public String getMessageColor() {
        return this.messageColor;
    }

    public DeliveryType getTipo() {
        return this.tipo;
    }

    public boolean isBuscarNoBalcao() {
        return this.buscarNoBalcao;
    }

    /**
     * Returns null, so callers cannot store or load this object through a document reference.
     */
    @Override
    public DocumentReference getReference() {
        return null;
    }

    public DeliveryConfig setBuscarNoBalcao(boolean buscarNoBalcao) {
        this.buscarNoBalcao = buscarNoBalcao;
        return this;
    }

    public DeliveryConfig setEnderecos(List<DeliveryInfo> enderecos) {
        this.enderecos = enderecos;
        return this;
    }

    public DeliveryConfig setMessage(String message) {
        this.message = message;
        return this;
    }

    public DeliveryConfig setMessageColor(String messageColor) {
        this.messageColor = messageColor;
        return this;
    }

    public DeliveryConfig setTipo(DeliveryType tipo) {
        this.tipo = tipo;
        return this;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        // The type is written as its ordinal, or -1 for null; for example, valor_fixo writes 2.
        // The constructor maps it back through DeliveryType.values(), so the writer and reader
        // must share the same constant order.
        out.writeInt(this.tipo == null ? -1 : this.tipo.ordinal());
        out.writeByte(this.buscarNoBalcao ? (byte) 1 : (byte) 0);
        // writeTypedList writes -1 for a null list and createTypedArrayList then returns null, so
        // a null address list stays null after the round trip.
        out.writeTypedList(this.enderecos);
        out.writeString(this.message);
        out.writeString(this.messageColor);
    }

    public DeliveryConfig(Parcel in) {
        super(in);
        int tmpTipo = in.readInt();
        this.tipo = tmpTipo == -1 ? null : DeliveryType.values()[tmpTipo];
        // Any nonzero byte reads back as true, which matches the 1 or 0 written above.
        this.buscarNoBalcao = in.readByte() != 0;
        this.enderecos = in.createTypedArrayList(DeliveryInfo.CREATOR);
        this.message = in.readString();
        this.messageColor = in.readString();
    }

}
