/*
 * Rebuilds an Endereco from a Parcel in the exact order Endereco.writeToParcel wrote it: five
 * strings, a presence flag with an optional Bairro, a string and a Location.
 */
package br.com.ralsano.pedemenuapp.models;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class EnderecoCreator implements Parcelable.Creator<Endereco> {
    @Override
    public final Endereco createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNull(parcel, "parcel");
        // Java evaluates these arguments left to right, which is what keeps the reads in write
        // order.
        return new Endereco(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : Bairro.CREATOR.createFromParcel(parcel), parcel.readString(), (Location) parcel.readParcelable(Endereco.class.getClassLoader()));
    }

    @Override
    public final Endereco[] newArray(int size) {
        return new Endereco[size];
    }
}
