package br.com.ralsano.pedemenuapp.models;

import android.os.Parcel;
import android.os.Parcelable;

public final class UsuarioCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public UserAccount createFromParcel(Parcel parcel) {
        // Field reading lives in the UserAccount parcel constructor, which must mirror its write
        // order.
        return new UserAccount(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public UserAccount[] newArray(int i10) {
        return new UserAccount[i10];
    }
}
