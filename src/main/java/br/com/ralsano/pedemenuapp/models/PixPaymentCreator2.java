package br.com.ralsano.pedemenuapp.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Java evaluates arguments left to right, so the strings land in qrCode, qrCodeText, status,
 * matching the write order.
 */
public final class PixPaymentCreator2 implements Parcelable.Creator {
    @Override
    public final PixPayment2 createFromParcel(Parcel parcel) {
        return new PixPayment2(parcel.readString(), parcel
                .readString(), parcel.readString());
    }

    public final PixPayment2[] newArray(int size) {
        return new PixPayment2[size];
    }
}
