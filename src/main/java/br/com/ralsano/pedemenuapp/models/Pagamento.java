/*
 * Holds one payment method: its TipoPagamento, description, icon, extra Fee, card or invoice data,
 * a selection flag and a troco value. It maps to a document in the Firestore "formas-pagamento"
 * collection by id. It moves through Parcels with writeToParcel, and PagamentoCreator reads that
 * field order back. Fields marked @Expose are meant for JSON; isSelected and troco carry no
 * annotation.
 */
package br.com.ralsano.pedemenuapp.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;

import com.google.gson.annotations.Expose;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Pagamento extends FirestoreModel implements Parcelable {

    @Expose
    private String descricao;

    @Expose
    private String iconURL;

    @Expose
    private String id;
    private boolean isSelected;

    @Expose
    private Fee taxaAdicional;

    @Expose
    private TipoPagamento tipoPagamento;
    private double troco;

    @Expose
    private CreditCard creditCard;

    @Expose
    private Invoice invoice;
    /**
     * Android looks this up under the name CREATOR; PagamentoCreator must mirror the field order
     * of writeToParcel.
     */
    public static final Parcelable.Creator<Pagamento> CREATOR = new PagamentoCreator();

    public Pagamento() {
        // Mask 511 sets all nine bits, 1 through 256, so every field starts at its default: null
        // objects, false and 0.0.
        this(null, null, null, null, null, null, null, false, 0.0d, 511, null);
    }

    public final CreditCard getCreditCard() {
        return this.creditCard;
    }

    public final String getDescricao() {
        return this.descricao;
    }

    public final String getIconURL() {
        return this.iconURL;
    }

    @Override
    public String getId() {
        return this.id;
    }

    public final Invoice getInvoice() {
        return this.invoice;
    }

    @Override
    public DocumentReference getReference() {
        CollectionReference collection = FirebaseFirestore.getInstance().collection("formas-pagamento");
        String id = getId();
        // Only a non-null id yields a reference; otherwise the RuntimeException below is thrown.
        if (id != null) {
            return collection.document(id);
        }
        throw new RuntimeException("O Model ou ID do Model não pode ser null ou vazio");
    }

    public final Fee getTaxaAdicional() {
        return this.taxaAdicional;
    }

    public final TipoPagamento getTipoPagamento() {
        return this.tipoPagamento;
    }

    public final double getTroco() {
        return this.troco;
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    public final void setCreditCard(CreditCard creditCard) {
        this.creditCard = creditCard;
    }

    public final void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public final void setIconURL(String iconURL) {
        this.iconURL = iconURL;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    public final void setInvoice(Invoice pixPayment) {
        this.invoice = pixPayment;
    }

    public final void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public final void setTaxaAdicional(Fee fee) {
        this.taxaAdicional = fee;
    }

    public final void setTipoPagamento(TipoPagamento tipoPagamento) {
        this.tipoPagamento = tipoPagamento;
    }

    public final void setTroco(double troco) {
        this.troco = troco;
    }

    /**
     * Full constructor: stores arguments as given, with fee filling taxaAdicional and pixPayment
     * filling invoice.
     */
    public Pagamento(String id, CreditCard creditCard, TipoPagamento tipoPagamento, String descricao, Fee fee, String iconURL, Invoice pixPayment, boolean isSelected, double troco) {
        this.id = id;
        this.creditCard = creditCard;
        this.tipoPagamento = tipoPagamento;
        this.descricao = descricao;
        this.taxaAdicional = fee;
        this.iconURL = iconURL;
        this.invoice = pixPayment;
        this.isSelected = isSelected;
        this.troco = troco;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Kotlin null check; a null parcel throws before anything is written.
        Intrinsics.checkNotNull(parcel, "out");
        parcel.writeString(this.id);
        // Each nullable nested object gets a presence flag, 0 for null, or 1 followed by its own
        // parcel data; PagamentoCreator reads the flag first.
        CreditCard creditCard = this.creditCard;
        if (creditCard == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            creditCard.writeToParcel(parcel, flags);
        }
        TipoPagamento tipoPagamento = this.tipoPagamento;
        if (tipoPagamento == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            // The enum travels by its name, so the reader's TipoPagamento.valueOf must find a
            // constant with exactly this name.
            parcel.writeString(tipoPagamento.name());
        }
        parcel.writeString(this.descricao);
        Fee fee = this.taxaAdicional;
        if (fee == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            fee.writeToParcel(parcel, flags);
        }
        parcel.writeString(this.iconURL);
        Invoice pixPayment = this.invoice;
        if (pixPayment == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            pixPayment.writeToParcel(parcel, flags);
        }
        // true is written as 1 and false as 0; the creator maps 0 back to false and any other
        // value to true.
        parcel.writeInt(this.isSelected ? 1 : 0);
        // troco goes last as a double and is also the last value PagamentoCreator reads.
        parcel.writeDouble(this.troco);
    }

    // Each set bit in mask makes the matching argument fall back to its default
    public Pagamento(String id, CreditCard creditCard, TipoPagamento tipoPagamento, String descricao, Fee fee, String iconURL, Invoice pixPayment, boolean isSelected, double troco, int mask, DefaultConstructorMarker marker) {
        // With mask 0 every argument passes through; mask 4 alone would set only tipoPagamento,
        // the third argument, to null.
        this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : creditCard, (mask & 4) != 0 ? null : tipoPagamento, (mask & 8) != 0 ? null : descricao, (mask & 16) != 0 ? null : fee, (mask & 32) != 0 ? null : iconURL, (mask & 64) != 0 ? null : pixPayment, (mask & 128) != 0 ? false : isSelected, (mask & 256) != 0 ? 0.0d : troco);
    }
}
