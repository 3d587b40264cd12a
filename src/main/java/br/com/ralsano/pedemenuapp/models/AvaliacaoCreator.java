/*
 * Reverses Avaliacao.writeToParcel by reading three strings, a serialized Date, a float, a
 * UserProfile and a flagged Response in exactly the order they were written, so any change to the
 * order on one side has to be mirrored on the other.
 */
package br.com.ralsano.pedemenuapp.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class AvaliacaoCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Avaliacao createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNull(parcel, "parcel");
        String readString = parcel.readString();
        String readString2 = parcel.readString();
        String readString3 = parcel.readString();
        Object readSerializable = parcel.readSerializable();
        float readFloat = parcel.readFloat();
        Parcelable readParcelable = parcel.readParcelable(Avaliacao.class.getClassLoader());
        // A zero flag yields a null reply without consuming further bytes.
        return new Avaliacao(readString, readString2, readString3, (Date) readSerializable, readFloat, (UserProfile) readParcelable, parcel.readInt() == 0 ? null : (Response) Response.CREATOR.createFromParcel(parcel));
    }

    @Override // android.os.Parcelable.Creator
    public final Avaliacao[] newArray(int i10) {
        return new Avaliacao[i10];
    }
}
