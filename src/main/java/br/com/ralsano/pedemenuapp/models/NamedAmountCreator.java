/*
 * Rebuilds a SummaryItem from a Parcel by reading a string and then a double, in that order, and
 * allocates SummaryItem arrays.
 */
package br.com.ralsano.pedemenuapp.models;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class NamedAmountCreator implements Parcelable.Creator<SummaryItem> {
   @Override
   public final SummaryItem createFromParcel(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      return new SummaryItem(parcel.readString(), parcel.readDouble());
   }

   @Override
   public final SummaryItem[] newArray(int size) {
      return new SummaryItem[size];
   }
}
