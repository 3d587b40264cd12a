/*
 * Describes a coupon with a name, description, image, value, cashback amount and enabled flag, and
 * finds its Firestore document in the "cupoms" collection by id. The no-argument constructor
 * leaves every field null except enabled, which starts as false. writeToParcel flattens the
 * nullable fields by writing a presence marker before each value, and CREATOR rebuilds instances
 * from that layout.
 */
package br.com.ralsano.pedemenuapp.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

import com.google.gson.annotations.Expose;

public final class Coupon extends FirestoreModel implements Parcelable {
    @Expose
    private String id;
    @Expose
    private String nome;
    @Expose
    private String descricao;
    @Expose
    private String image;
    @Expose
    private Float valor;
    @Expose
    private Float cashback;
    @Expose
    private Boolean enabled;

    /**
     * Passes Boolean.FALSE for enabled, so a new coupon starts disabled instead of null.
     */
    public Coupon() {
        this(null, null, null, null,
                null, null, Boolean.FALSE);
    }

    public Coupon(String id, String nome, String image, String descricao, Float valor, Float cashback, Boolean enabled) {
        this.id = id;
        this.nome = nome;
        this.image = image;
        this.descricao = descricao;
        this.valor = valor;
        this.cashback = cashback;
        this.enabled = enabled;
    }

    public final Float getCashback() {
        return cashback;
    }

    public final String getDescricao() {
        return descricao;
    }

    public final Boolean getEnabled() {
        return enabled;
    }

    public String getId() {
        return id;
    }

    public final String getImage() {
        return image;
    }

    public final String getNome() {
        return nome;
    }

    @Override
    public DocumentReference getReference() {
        CollectionReference collection = FirebaseFirestore.getInstance().collection("cupoms");
        // Throws when the id is null; otherwise the id names the document directly.
        String id = getId();
        if (id == null) {
            throw new RuntimeException("O Model ou ID do Model n\u00e3o pode ser null ou vazio");
        }
        return collection.document(id);
    }

    public final Float getValor() {
        return valor;
    }

    public final void setCashback(Float cashback) {
        this.cashback = cashback;
    }

    public final void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public final void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public void setId(String id) {
        this.id = id;
    }

    public final void setImage(String image) {
        this.image = image;
    }

    public final void setNome(String nome) {
        this.nome = nome;
    }

    public final void setValor(Float valor) {
        this.valor = valor;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Strings are written as they are. Each nullable number and the flag get a leading int: 0 when
     * absent, or 1 followed by the value. Example: valor 10.5 writes 1 then 10.5, a null cashback
     * writes only 0, and enabled true writes 1 then 1.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(id);
        parcel.writeString(nome);
        parcel.writeString(image);
        parcel.writeString(descricao);
        if (valor == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeFloat(valor.floatValue());
        }
        if (cashback == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeFloat(cashback.floatValue());
        }
        // A null enabled ends the parcel with a single 0 marker, and nothing comes after it.
        if (enabled == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        parcel.writeInt(enabled.booleanValue() ? 1 : 0);
    }

    /**
     * CouponCreator must read the fields in exactly the order they are written above.
     */
    public static final Parcelable.Creator<Coupon> CREATOR = new CouponCreator();
}
