/*
 * Lets Android rebuild DeliveryConfig objects from a parcel by passing it to the Parcel
 * constructor, and creates typed arrays of them.
 */
package br.com.ralsano.pedemenuapp.models;

import android.os.Parcel;
import android.os.Parcelable;

public final class DeliveryConfigCreator
implements Parcelable.Creator<DeliveryConfig> {

    @Override
    public DeliveryConfig createFromParcel(Parcel parcel) {
        return new DeliveryConfig(parcel);
    }

    @Override
    public DeliveryConfig[] newArray(int size) {
        return new DeliveryConfig[size];
    }
}
