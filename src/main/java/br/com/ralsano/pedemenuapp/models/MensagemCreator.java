/*
 * Rebuilds a Response from a Parcel by reading a string, a serialized Date and another string in
 * that order, then passing them to Response's three-argument constructor.
 */
package br.com.ralsano.pedemenuapp.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class MensagemCreator implements Parcelable.Creator<Response> {
    @Override
    public final Response createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNull(parcel, "parcel");
        return new Response(parcel.readString(), (Date) parcel.readSerializable(), parcel.readString());
    }

    @Override
    public final Response[] newArray(int size) {
        return new Response[size];
    }
}
