/*
 * Builds a Dimensoes from two ints read from a Parcel, and sizes arrays for it.
 */
package br.com.ralsano.pedemenuapp.models;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class DimensoesCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Dimensoes createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNull(parcel, "parcel");
        // Java evaluates arguments left to right, so the first int read becomes the first
        // constructor argument.
        return new Dimensoes(parcel.readInt(), parcel.readInt());
    }

    @Override // android.os.Parcelable.Creator
    public final Dimensoes[] newArray(int i10) {
        return new Dimensoes[i10];
    }
}
