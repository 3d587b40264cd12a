package br.com.ralsano.pedemenuapp.models;

import android.os.Parcel;
import android.os.Parcelable;

public final class UsuarioCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public UserProfile createFromParcel(Parcel parcel) {
        // Field reading lives in the UserProfile parcel constructor, which must mirror its write
        // order.
        return new UserProfile(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public UserProfile[] newArray(int i10) {
        return new UserProfile[i10];
    }
}
