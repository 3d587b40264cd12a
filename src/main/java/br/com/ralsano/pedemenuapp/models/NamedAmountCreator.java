package br.com.ralsano.pedemenuapp.models;

import android.os.Parcel;
import android.os.Parcelable;

public final class NamedAmountCreator implements Parcelable.Creator {
   @Override
   public final SummaryItem createFromParcel(Parcel parcel) {
      n6.i_2.k(parcel, "parcel");
      return new SummaryItem(parcel.readString(), parcel.readDouble());
   }

   @Override
   public final SummaryItem[] newArray(int size) {
      return new SummaryItem[size];
   }
}
