/*
 * Rebuilds Checkout instances from a Parcel for Checkout.CREATOR and allocates typed arrays of
 * them.
 */
package br.com.ralsano.pedemenuapp.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public final class CheckoutCreator implements Parcelable.Creator {
	@Override
	public final Checkout createFromParcel(Parcel parcel) {
		// Arguments are evaluated left to right, matching the write order. A 0 flag gives a null
		// pix or cupom; otherwise their own creators consume the nested data.
		return new Checkout(parcel.readString(), (Date) parcel.readSerializable(), parcel.readInt() == 0 ? null : (PixPayment) PixPayment.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readInt() != 0 ? (Coupon) Coupon.CREATOR.createFromParcel(parcel) : null, parcel.readParcelable(Checkout.class.getClassLoader()), parcel.readString());
	}

	@Override
	public final Checkout[] newArray(int n) {
		return new Checkout[n];
	}
}
