/*
 * Rebuilds a Telefone from a Parcel: a presence flag and PhoneType name, then the number string,
 * then a boolean stored as an int, and allocates Telefone arrays.
 */
package br.com.ralsano.pedemenuapp.models;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class PhoneCreator implements Parcelable.Creator {
   @Override
   public final Telefone createFromParcel(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      PhoneType type;
      if (parcel.readInt() == 0) {
         type = null;
      } else {
         // valueOf needs the stored name to match a constant exactly, including case such as
         // WhatsApp, or it throws IllegalArgumentException.
         type = PhoneType.valueOf(parcel.readString());
      }

      String number = parcel.readString();
      boolean flag;
      if (parcel.readInt() != 0) {
         flag = true;
      } else {
         flag = false;
      }

      return new Telefone(type, number, flag);
   }

   @Override
   public final Telefone[] newArray(int size) {
      return new Telefone[size];
   }
}
