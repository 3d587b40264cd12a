/*
 * Rebuilds a DeliveryInfo from a parcel. An int marker says whether an Endereco follows, and then
 * a double, an int-encoded boolean and two strings are read.
 */
package br.com.ralsano.pedemenuapp.models;

import android.os.Parcel;
import android.os.Parcelable;

public final class DeliveryAddressCreator implements Parcelable.Creator {
    @Override
    public final DeliveryInfo createFromParcel(Parcel parcel) {
        Endereco endereco;
        if (parcel.readInt() == 0) {
            endereco = null;
        } else {
            endereco = (Endereco) Endereco.CREATOR.createFromParcel(parcel);
        }
        // Java evaluates arguments left to right, so the double, the flag and both strings are
        // read in this order; any nonzero int becomes true.
        return new DeliveryInfo(endereco, parcel.readDouble(), parcel
                .readInt() != 0, parcel.readString(), parcel.readString());
    }

    public final DeliveryInfo[] newArray(int size) {
        return new DeliveryInfo[size];
    }
}
