/*
 * Rebuilds a PixPayment by reading three strings from the Parcel; Java evaluates arguments left to
 * right, so they arrive as QR code, QR code text and status, matching the write order.
 */
package br.com.ralsano.pedemenuapp.models;

import android.os.Parcel;
import android.os.Parcelable;

public final class PixPaymentCreator implements Parcelable.Creator {
    @Override
    public final PixPayment createFromParcel(Parcel parcel) {
        return new PixPayment(parcel.readString(), parcel
                .readString(), parcel.readString());
    }

    public final PixPayment[] newArray(int size) {
        return new PixPayment[size];
    }
}
