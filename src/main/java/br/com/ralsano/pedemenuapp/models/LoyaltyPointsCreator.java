/*
 * Rebuilds a LoyaltyPoints from a Parcel in one constructor call whose argument expressions read
 * the fields.
 */
package br.com.ralsano.pedemenuapp.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public final class LoyaltyPointsCreator implements Parcelable.Creator {
   @Override
   public final LoyaltyPoints createFromParcel(Parcel parcel) {
      // Java evaluates arguments left to right, so each presence flag is read just before its
      // value, matching writeToParcel's order. Reordering these arguments would misread the
      // parcel.
      LoyaltyPoints loyaltyPoints = new LoyaltyPoints(parcel.readString(), (Order)parcel.readParcelable(LoyaltyPoints.class.getClassLoader()), parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble()), parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble()), (Date)parcel.readSerializable(), parcel.readInt() == 0 ? null : LoyaltyStatus.valueOf(parcel.readString()), parcel.readInt() == 0 ? null : LoyaltyType.valueOf(parcel.readString()));
      return loyaltyPoints;
   }

   @Override
   public final LoyaltyPoints[] newArray(int i) {
      return new LoyaltyPoints[i];
   }
}
