package br.com.ralsano.pedemenuapp.models;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class PixPaymentCreator implements Parcelable.Creator {
   @Override
   public final PixPayment createFromParcel(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      String id = parcel.readString();
      String status = parcel.readString();
      PixPayment2 pix;
      // A zero presence int means there is no pix payload. Otherwise PixPayment2's creator reads
      // its fields from the same parcel.
      if (parcel.readInt() == 0) {
         pix = null;
      } else {
         pix = (PixPayment2)PixPayment2.CREATOR.createFromParcel(parcel);
      }

      return new PixPayment(id, status, pix);
   }

   @Override
   public final PixPayment[] newArray(int size) {
      return new PixPayment[size];
   }
}
