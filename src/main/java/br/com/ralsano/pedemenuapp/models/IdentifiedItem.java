/*
 * Pairs an id with a display name, exposed to Gson and passed between Android components as a
 * Parcelable. Identity rests on id alone: equals and hashCode ignore nome, so two items with the
 * same id but different names are equal, and two items with null ids are equal too.
 */
package br.com.ralsano.pedemenuapp.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class IdentifiedItem implements Parcelable {

    /**
     * Android looks up this field by name when unparcelling; writeToParcel writes id then nome,
     * and the creator must read them in that order.
     */
    public static final Parcelable.Creator<IdentifiedItem> CREATOR = new IngredienteCreator();
    @Expose
    private String id;
    @Expose
    private String nome;

    public IdentifiedItem() {
        // Mask 3 sets bits 1 and 2, so both id and nome start null.
        this(null, null, 3, null);
    }

    public IdentifiedItem(@androidx.annotation.Nullable String id, @androidx.annotation.Nullable String nome) {
        this.id = id;
        this.nome = nome;
    }



    @Override
    public boolean equals(@androidx.annotation.Nullable Object other) {
        if (this == other) return true;
        else if (!(other instanceof IdentifiedItem)) return false;
        else if (!Intrinsics.areEqual( this.id, ((IdentifiedItem) other).id)) return false;
        else return true;
    }

    @androidx.annotation.Nullable
    public final String getId() {
        return this.id;
    }


    @androidx.annotation.Nullable
    public final String getNome() {
        return this.nome;
    }

    @Override
    public int hashCode() {
        // Hashes id only, matching equals; a null id gives 0.
        return this.id != null ? this.id.hashCode() : 0;
    }

    public final void setId(@androidx.annotation.Nullable String id) {
        this.id = id;
    }

    public final void setNome(@androidx.annotation.Nullable String nome) {
        this.nome = nome;
    }

    // Cada bit de mask indica um argumento omitido, que passa a ser null
    public IdentifiedItem(String id, String nome, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : nome);
    }


    public int describeContents() {
        return 0;
    }


    public void writeToParcel(@NonNull Parcel out, int flags) {
        out.writeString(this.id);
        out.writeString(this.nome);
    }

}
