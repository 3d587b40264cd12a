/*
 * Reads two strings from a Parcel and builds an IdentifiedItem from them, in that order.
 */
package br.com.ralsano.pedemenuapp.models;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class IngredienteCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final IdentifiedItem createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNull(parcel, "parcel");
        // The first string read becomes the first constructor argument, since arguments are
        // evaluated left to right.
        return new IdentifiedItem(parcel.readString(), parcel.readString());
    }

    @Override // android.os.Parcelable.Creator
    public final IdentifiedItem[] newArray(int i10) {
        return new IdentifiedItem[i10];
    }
}
