package br.com.ralsano.pedemenuapp.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads the four strings, then each nullable number and enabled behind its 0/1 presence flag, in
 * the order Coupon.writeToParcel writes them.
 */
public final class CouponCreator implements Parcelable.Creator<Coupon> {
    @Override
    public Coupon createFromParcel(Parcel parcel) {
        String id = parcel.readString();
        String nome = parcel.readString();
        String image = parcel.readString();
        String descricao = parcel.readString();
        Float valor = parcel.readInt() == 0 ? null : parcel.readFloat();
        Float cashback = parcel.readInt() == 0 ? null : parcel.readFloat();
        Boolean enabled = parcel.readInt() == 0 ? null : parcel.readInt() != 0;
        return new Coupon(id, nome, image, descricao, valor, cashback, enabled);
    }

    @Override
    public Coupon[] newArray(int size) {
        return new Coupon[size];
    }
}
