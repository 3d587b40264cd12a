/*
 * Parcel creator that leaves all reading to ComplementItem's Parcel constructor and allocates
 * arrays of the requested size.
 */
package br.com.ralsano.pedemenuapp.models;

import android.os.Parcel;
import android.os.Parcelable;

public final class ComplementItemCreator implements Parcelable.Creator {
	@Override
	public ComplementItem createFromParcel(Parcel parcel) {
		return new ComplementItem(parcel);
	}

	@Override
	public ComplementItem[] newArray(int n) {
		return new ComplementItem[n];
	}
}
