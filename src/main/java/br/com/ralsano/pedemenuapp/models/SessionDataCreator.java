/*
 * Lets Android rebuild SessionData objects and arrays from a Parcel through SessionData's Parcel
 * constructor.
 */
package br.com.ralsano.pedemenuapp.models;

import android.os.Parcel;
import android.os.Parcelable;

public final class SessionDataCreator implements Parcelable.Creator<SessionData> {
    @Override
    public SessionData createFromParcel(Parcel parcel) {
        return new SessionData(parcel);
    }

    @Override
    public SessionData[] newArray(int size) {
        return new SessionData[size];
    }
}
