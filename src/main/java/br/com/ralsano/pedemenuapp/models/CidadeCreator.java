/*
 * Rebuilds a Cidade from a parcel by reading three strings, left to right in constructor-argument
 * order; newArray supplies typed arrays for parcel lists.
 */
package br.com.ralsano.pedemenuapp.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public final class CidadeCreator implements Parcelable.Creator {
    public Cidade createFromParcel(@NonNull Parcel parcel) {
        return new Cidade(parcel.readString(), parcel.readString(), parcel.readString());
    }

    public Cidade[] newArray(int size) {
        return new Cidade[size];
    }

}
