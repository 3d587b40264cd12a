/*
 * Rebuilds Balance objects from a Parcel through Balance's Parcel constructor, and allocates
 * Balance arrays of the requested size.
 */
package br.com.ralsano.pedemenuapp.models;

import android.os.Parcel;
import android.os.Parcelable;

public final class BalanceCreator implements Parcelable.Creator {
   @Override
   public Balance createFromParcel(Parcel parcel) {
      return new Balance(parcel);
   }

   @Override
   public Balance[] newArray(int size) {
      return new Balance[size];
   }
}
