package br.com.ralsano.pedemenuapp.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads a single string, so SummaryGroup must write exactly one string.
 */
public final class LabelCreator implements Parcelable.Creator {
   @Override
   public final SummaryGroup createFromParcel(Parcel parcel) {
      n6.i_2.k(parcel, "parcel");
      return new SummaryGroup(parcel.readString());
   }

   @Override
   public final SummaryGroup[] newArray(int size) {
      return new SummaryGroup[size];
   }
}
