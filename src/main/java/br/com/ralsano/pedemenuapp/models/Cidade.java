/*
 * Holds a city with its name and state code (uf), mapped to Firestore through FirestoreModel, to
 * JSON through the Gson-exposed fields, and passed between Android components as a Parcelable. The
 * shorter constructors go through the mask constructor, which nulls each omitted field before
 * delegating to the three-argument one. isValid requires both name and state to hold text. equals
 * and hashCode add nome and uf to the superclass result, and id is not compared here.
 */
package br.com.ralsano.pedemenuapp.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.Exclude;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

    public final class Cidade extends FirestoreModel implements Parcelable {
    @Expose
    private String id;
    @Expose
    private String nome;
    @Expose
    private String uf;

    /**
     * Android finds this static field by name to rebuild a Cidade from a Parcel.
     */
    public static final Parcelable.Creator<Cidade> CREATOR = new CidadeCreator();


        public Cidade() {
            // Mask 7 sets bits 1, 2 and 4, so id, nome and uf all start null.
            this(null, null, null, 7, null);
        }

        public Cidade(String id) {
            // Mask 6 sets bits 2 and 4, so id is kept and nome and uf become null.
            this(id, null, null, 6, null);
        }

        public Cidade(String id, String nome) {
            // Mask 4 nulls only uf.
            this(id, nome, null, 4, null);
        }

        public Cidade(@Nullable String id, @Nullable String nome, @Nullable String uf) {
           this.id = id;
           this.nome = nome;
           this.uf = uf;
        }

        public DocumentReference getReference() {
            return null;
        }

        @Exclude
        private final boolean getHasEstado() {
            // Blank means empty or whitespace only, so a uf of "  " counts as missing.
            return !(this.uf == null || StringsKt.isBlank(this.uf));
        }

        @Exclude
        private final boolean getHasCidade() {
            return !(this.nome == null || StringsKt.isBlank(this.nome));
        }

        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof Cidade)) {
                return false;
            } else if (!super.equals(other)) {
                return false;
            } else if (!Intrinsics.areEqual(this.nome, ((Cidade)other).nome)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.uf, ((Cidade)other).uf);
            }
        }

        @Nullable
        public String getId() {
            return this.id;
        }

        @Nullable
        public final String getNome() {
            return this.nome;
        }

        @Nullable
        public final String getUf() {
            return this.uf;
        }

        /**
         * Mixes the superclass hash with nome and then uf, each null counting as 0, so cities that
         * equals treats as equal hash alike.
         */
        public int hashCode() {
            int result = super.hashCode();
            result = result * 31 + (this.nome != null ? this.nome.hashCode() : 0);
            result = result * 31 + (this.uf != null ? this.uf.hashCode() : 0);
            return result;
        }

        @Exclude
        public final boolean isValid() {
            // Both checks must pass; for example, nome "Recife" with a null uf is invalid.
            return this.getHasEstado() && this.getHasCidade();
        }

        public void setId(String id) {
            this.id = id;
        }

        public final void setNome(@Nullable String nome) {
            this.nome = nome;
        }

        public final void setUf(@Nullable String uf) {
            this.uf = uf;
        }

        // Cada bit de mask indica um argumento omitido, que passa a ser null
        public Cidade(String id, String nome, String uf, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : nome, (mask & 4) != 0 ? null : uf);
        }

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(@NonNull Parcel out, int flags) {
            // The order id, nome, uf must match CidadeCreator.createFromParcel.
            out.writeString(this.id);
            out.writeString(this.nome);
            out.writeString(this.uf);
        }
}
