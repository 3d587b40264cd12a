/*
 * Parcelable creator that rebuilds a SummaryGroup from a single string read from the parcel, and
 * allocates SummaryGroup arrays of the requested size.
 */
package br.com.ralsano.pedemenuapp.models;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class LabelCreator implements Parcelable.Creator<SummaryGroup> {
   @Override
   public final SummaryGroup createFromParcel(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      return new SummaryGroup(parcel.readString());
   }

   @Override
   public final SummaryGroup[] newArray(int size) {
      return new SummaryGroup[size];
   }
}
