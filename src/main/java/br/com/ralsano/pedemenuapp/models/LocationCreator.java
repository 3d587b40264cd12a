package br.com.ralsano.pedemenuapp.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public final class LocationCreator implements Parcelable.Creator {
    public Location2 createFromParcel(@NonNull Parcel parcel) {
        // Arguments are evaluated left to right, so the reads follow the writeToParcel order: id,
        // nome, uf.
        return new Location2(parcel.readString(), parcel.readString(), parcel.readString());
    }

    public Location2[] newArray(int size) {
        return new Location2[size];
    }

}
