/*
 * Restores a Fee from a Parcel in the order Fee.writeToParcel wrote it: a presence flag and enum
 * name for the type, an int for the charge flag, then the amount as a double.
 */
package br.com.ralsano.pedemenuapp.models;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class FeeCreator implements Parcelable.Creator {
   @Override
   public final Fee createFromParcel(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      FeeType tipo;
      if (parcel.readInt() == 0) {
         tipo = null;
      } else {
         // valueOf throws IllegalArgumentException if the stored name matches no FeeType constant.
         tipo = FeeType.valueOf(parcel.readString());
      }

      boolean cobrar;
      if (parcel.readInt() != 0) {
         cobrar = true;
      } else {
         cobrar = false;
      }

      return new Fee(tipo, cobrar, parcel.readDouble());
   }

   @Override
   public final Fee[] newArray(int size) {
      return new Fee[size];
   }
}
