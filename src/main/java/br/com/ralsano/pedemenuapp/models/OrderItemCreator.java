/*
 * Rebuilds OrderItem objects from a parcel through the Parcel constructor, and creates typed
 * arrays for Android's Parcelable handling.
 */
package br.com.ralsano.pedemenuapp.models;

import android.os.Parcel;
import android.os.Parcelable;

public final class OrderItemCreator
implements Parcelable.Creator<OrderItem> {

    @Override
    public OrderItem createFromParcel(Parcel parcel) {
        return new OrderItem(parcel);
    }

    @Override
    public OrderItem[] newArray(int size) {
        return new OrderItem[size];
    }
}
