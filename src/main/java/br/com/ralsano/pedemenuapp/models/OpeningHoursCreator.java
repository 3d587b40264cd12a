/*
 * Rebuilds an OpeningHours from a Parcel in the order its writeToParcel used: description string,
 * flagged Boolean, flagged nested hours, then the today flag.
 */
package br.com.ralsano.pedemenuapp.models;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class OpeningHoursCreator implements Parcelable.Creator {
   @Override
   public final OpeningHours createFromParcel(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      String desc = parcel.readString();
      Boolean aberto;
      // A 0 flag means null and reads no further int; otherwise a second int gives the value,
      // nonzero meaning true.
      if (parcel.readInt() == 0) {
         aberto = null;
      } else {
         aberto = parcel.readInt() != 0;
      }

      HorarioFuncionamento funcionamento;
      if (parcel.readInt() != 0) {
         // The nested hours are read inline, matching the inline write, so all of their fields are
         // consumed before the today flag is read.
         funcionamento = (HorarioFuncionamento)HorarioFuncionamento.CREATOR.createFromParcel(parcel);
      } else {
         funcionamento = null;
      }

      boolean isToday;
      if (parcel.readInt() != 0) {
         isToday = true;
      } else {
         isToday = false;
      }

      return new OpeningHours(desc, aberto, funcionamento, isToday);
   }

   @Override
   public final OpeningHours[] newArray(int size) {
      return new OpeningHours[size];
   }
}
