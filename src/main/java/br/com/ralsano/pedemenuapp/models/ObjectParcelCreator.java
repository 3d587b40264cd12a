package br.com.ralsano.pedemenuapp.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a Cart through its Parcel constructor; newArray supports typed array creation.
 */
public final class ObjectParcelCreator implements Parcelable.Creator<Cart> {

    @Override
    public Cart createFromParcel(Parcel parcel) {
        return new Cart(parcel);
    }

    @Override
    public Cart[] newArray(int size) {
        return new Cart[size];
    }

}
