/*
 * Holds one rating record with a comment, a score, an order id, a timestamp, an author profile and
 * an optional reply, and maps it to a document in the Firestore collection "avaliacoes" through
 * getReference. The same fields travel between Android components as a Parcel: writeToParcel emits
 * them in a fixed order that AvaliacaoCreator reads back, with a presence flag before the reply.
 * Defaults come from a mask-driven constructor, so a no-argument instance has every reference null
 * and nota 0.0.
 */
package br.com.ralsano.pedemenuapp.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ServerTimestamp;

import java.util.Date;

import com.google.gson.annotations.Expose;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Avaliacao extends FirestoreModel implements Parcelable {
    /**
     * Rebuilds instances from the byte layout that writeToParcel produces.
     */
    public static final Parcelable.Creator<Avaliacao> CREATOR = new AvaliacaoCreator();
    @Expose
    private String comentario;
    @ServerTimestamp
    private Date data;
    @Expose
    private String id;
    @Expose
    private float nota;
    @Expose
    private String pedidoId;
    private Response resposta;
    private UserProfile usuario;

    public Avaliacao() {
        // Mask 127 sets all seven bits (1+2+4+8+16+32+64), so every argument falls back to its
        // default.
        this(null, null, null, null, 0.0f, null, null, 127, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getComentario() {
        return this.comentario;
    }

    public final Date getData() {
        return this.data;
    }

    @Override
    public String getId() {
        return this.id;
    }

    public final float getNota() {
        return this.nota;
    }

    public final String getPedidoId() {
        return this.pedidoId;
    }

    @Override
    public DocumentReference getReference() {
        CollectionReference collection = FirebaseFirestore.getInstance().collection("avaliacoes");
        String id = getId();
        // Only a null id is rejected here; any other value goes straight to document().
        if (id == null) {
            throw new RuntimeException("O Model ou ID do Model não pode ser null ou vazio");
        }
        return collection.document(id);
    }

    public final Response getResposta() {
        return this.resposta;
    }

    public final UserProfile getUsuario() {
        return this.usuario;
    }

    public final void setComentario(String str) {
        this.comentario = str;
    }

    public final void setData(Date date) {
        this.data = date;
    }

    @Override
    public void setId(String str) {
        this.id = str;
    }

    public final void setNota(float f10) {
        this.nota = f10;
    }

    public final void setPedidoId(String str) {
        this.pedidoId = str;
    }

    public final void setResposta(Response response) {
        this.resposta = response;
    }

    public final void setUsuario(UserProfile userAccount) {
        this.usuario = userAccount;
    }

    public Avaliacao(String str, String str2, String str3, Date date, float f10, UserProfile userAccount, Response response) {
        this.id = str;
        this.pedidoId = str2;
        this.comentario = str3;
        this.data = date;
        this.nota = f10;
        this.usuario = userAccount;
        this.resposta = response;
    }

    // Each set bit in i10 replaces the matching argument with its default value.
    public Avaliacao(String str, String str2, String str3, Date date, float f10, UserProfile userAccount, Response response, int i10, DefaultConstructorMarker marker) {
        this((i10 & 1) != 0 ? null : str, (i10 & 2) != 0 ? null : str2, (i10 & 4) != 0 ? null : str3, (i10 & 8) != 0 ? null : date, (i10 & 16) != 0 ? 0.0f : f10, (i10 & 32) != 0 ? null : userAccount, (i10 & 64) != 0 ? null : response);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i10) {
        Intrinsics.checkNotNull(parcel, "out");
        parcel.writeString(this.id);
        parcel.writeString(this.pedidoId);
        parcel.writeString(this.comentario);
        // The date is stored as a Serializable rather than as a number, so the reader must cast
        // readSerializable() back to Date.
        parcel.writeSerializable(this.data);
        parcel.writeFloat(this.nota);
        parcel.writeParcelable(this.usuario, i10);
        Response response = this.resposta;
        // The reply is optional: a lone 0 means absent, while 1 is followed by the Response's own
        // fields, matching the flag check in AvaliacaoCreator.
        if (response == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        response.writeToParcel(parcel, i10);
    }
}
