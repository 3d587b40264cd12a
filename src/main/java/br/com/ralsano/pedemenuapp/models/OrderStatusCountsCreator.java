package br.com.ralsano.pedemenuapp.models;

import android.os.Parcel;
import android.os.Parcelable;

public final class OrderStatusCountsCreator implements Parcelable.Creator {
    @Override
    public final OrderStatusCounts createFromParcel(Parcel parcel) {
        return new OrderStatusCounts(parcel.readInt(), parcel.readInt(), parcel
                .readInt(), parcel.readInt());
    }

    public final OrderStatusCounts[] newArray(int size) {
        return new OrderStatusCounts[size];
    }
}
