package br.com.ralsano.pedemenuapp.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds an Order through its Parcel constructor; newArray supports typed array creation.
 */
public final class ObjectParcelCreator implements Parcelable.Creator<Order> {

    @Override
    public Order createFromParcel(Parcel parcel) {
        return new Order(parcel);
    }

    @Override
    public Order[] newArray(int size) {
        return new Order[size];
    }

}
