/*
 * Rebuilds a HorarioFuncionamento from four consecutive strings in a Parcel and allocates arrays
 * of it. Arguments are evaluated left to right, so the strings reach the constructor in parcel
 * order.
 */
package br.com.ralsano.pedemenuapp.models;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class TimeRangeCreator implements Parcelable.Creator {
   @Override
   public final HorarioFuncionamento createFromParcel(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      return new HorarioFuncionamento(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
   }

   @Override
   public final HorarioFuncionamento[] newArray(int size) {
      return new HorarioFuncionamento[size];
   }
}
