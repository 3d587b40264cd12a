/*
 * Holds a street address built around a Bairro, which in turn carries the Cidade, and moves it
 * three ways. Firestore reaches it through getReference, which places it under the signed-in
 * user's addresses. Android Parcels use writeToParcel, and EnderecoCreator reads the same field
 * order back. JSON uses the fields marked @Expose. Getters marked @Exclude return derived values
 * that Firestore does not map, and the Location is kept only in the object and in parcels.
 */
package br.com.ralsano.pedemenuapp.models;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.Exclude;

import com.google.gson.annotations.Expose;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import kotlin.jvm.internal.Intrinsics;

public final class Endereco extends FirestoreModel implements Parcelable {

    @Expose
    private Bairro bairro;

    @Expose
    private String cep;

    @Expose
    private String complemento;

    @Expose
    private String id;

    @Expose
    private String logradouro;

    @Expose
    private String numero;

    @Expose
    private String pontoReferencia;
    /**
     * transient keeps this field out of Java serialization and out of Gson's default mapping; it
     * still travels in parcels through writeToParcel.
     */
    private transient Location location;
    /**
     * Android looks this up under the name CREATOR; EnderecoCreator must read fields in exactly
     * the order writeToParcel writes them.
     */
    public static final Parcelable.Creator<Endereco> CREATOR = new EnderecoCreator();

    public Endereco() {
        // Mask 255 sets all eight low bits, 1 through 128, so every field starts as null.
        this(null, null, null, null, null, null, null, null, 255, null);
    }

    public final Bairro getBairro() {
        return this.bairro;
    }

    public final String getCep() {
        return this.cep;
    }

    @Exclude
    public final Cidade getCidade() {
        Bairro bairro = this.bairro;
        if (bairro != null) {
            return bairro.getCidade();
        }
        return null;
    }

    public final String getComplemento() {
        return this.complemento;
    }

    @Exclude
    public final boolean getHasBairro() {
        Bairro bairro = this.bairro;
        String nome = bairro != null ? bairro.getNome() : null;
        // True only when the Bairro exists and its name holds at least one non-whitespace
        // character; a name of "  " gives false.
        return !(nome == null || StringsKt.isBlank(nome));
    }

    @Exclude
    public final boolean getHasCidade() {
        // Same test as getHasBairro, applied to the city reached through the Bairro, so a missing
        // Bairro also means no city.
        Cidade cidade = getCidade();
        String nome = cidade != null ? cidade.getNome() : null;
        return !(nome == null || StringsKt.isBlank(nome));
    }

    @Override
    public String getId() {
        return this.id;
    }

    @Exclude
    public final Location getLocation() {
        return this.location;
    }

    public final String getLogradouro() {
        return this.logradouro;
    }

    public final String getNumero() {
        return this.numero;
    }

    public final String getPontoReferencia() {
        return this.pontoReferencia;
    }

    @Override
    public DocumentReference getReference() {
        FirebaseUser userSession = FirebaseAuth.getInstance().getCurrentUser();
        // The Firestore path depends on the user's uid, so no reference can be built without a
        // signed-in user.
        if (userSession == null) {
            throw new IllegalArgumentException("Usuário não autenticado!");
        }
        // Addresses are stored below the signed-in user's document
        CollectionReference userAddresses = FirebaseFirestore.getInstance().collection("users-mobile").document(userSession.getUid()).collection("addresses");
        String id = getId();
        // A null id ends in the RuntimeException below, so callers must assign the id before
        // asking for the reference.
        if (id != null) {
            return userAddresses.document(id);
        }
        throw new RuntimeException("O Model ou ID do Model não pode ser null ou vazio");
    }

    public final void setBairro(Bairro bairro) {
        this.bairro = bairro;
    }

    public final void setCep(String cep) {
        this.cep = cep;
    }

    public final void setCidade(Cidade cidade) {
        // Creates an empty Bairro when none exists, so the city has a holder and getCidade returns
        // it afterwards.
        if (this.bairro == null) {
            this.bairro = new Bairro();
        }
        Bairro bairro = this.bairro;
        if (bairro != null) {
            bairro.setCidade(cidade);
        }
    }

    public final void setComplemento(String complemento) {
        this.complemento = complemento;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    public final void setLocation(Location location) {
        this.location = location;
    }

    public final void setLogradouro(String logradouro) {
        this.logradouro = logradouro;
    }

    public final void setNumero(String numero) {
        this.numero = numero;
    }

    public final void setPontoReferencia(String pontoReferencia) {
        this.pontoReferencia = pontoReferencia;
    }

    /**
     * Full constructor: stores every argument as given, with no validation, including the
     * Location.
     */
    public Endereco(String id, String logradouro, String cep, String numero, String complemento, Bairro bairro, String pontoReferencia, Location location) {
        this.id = id;
        this.logradouro = logradouro;
        this.cep = cep;
        this.numero = numero;
        this.complemento = complemento;
        this.bairro = bairro;
        this.pontoReferencia = pontoReferencia;
        this.location = location;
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
        parcel.writeString(this.logradouro);
        parcel.writeString(this.cep);
        parcel.writeString(this.numero);
        parcel.writeString(this.complemento);
        Bairro bairro = this.bairro;
        // The nullable nested object is preceded by a flag int, 0 for null and 1 for present;
        // EnderecoCreator reads this flag to decide whether to call Bairro.CREATOR.
        if (bairro == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            bairro.writeToParcel(parcel, flags);
        }
        parcel.writeString(this.pontoReferencia);
        // writeParcelable accepts a null Location and records it as null, so no flag is needed
        // here.
        parcel.writeParcelable(this.location, flags);
    }

    // Each set bit in mask makes the matching argument fall back to null
    public Endereco(String id, String logradouro, String cep, String numero, String complemento, Bairro bairro, String pontoReferencia, Location location, int mask, DefaultConstructorMarker marker) {
        // Arguments whose bit is clear pass through unchanged; mask 0 would copy all eight values,
        // and the marker is not used.
        this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : logradouro, (mask & 4) != 0 ? null : cep, (mask & 8) != 0 ? null : numero, (mask & 16) != 0 ? null : complemento, (mask & 32) != 0 ? null : bairro, (mask & 64) != 0 ? null : pontoReferencia, (mask & 128) != 0 ? null : location);
    }
}
