package br.com.ralsano.pedemenuapp.models;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class InvoiceCreator implements Parcelable.Creator {
   @Override
   public final Invoice createFromParcel(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      String id = parcel.readString();
      String status = parcel.readString();
      PixPayment pix;
      // A zero presence int means there is no pix payload. Otherwise PixPayment's creator reads
      // its fields from the same parcel.
      if (parcel.readInt() == 0) {
         pix = null;
      } else {
         pix = (PixPayment)PixPayment.CREATOR.createFromParcel(parcel);
      }

      return new Invoice(id, status, pix);
   }

   @Override
   public final Invoice[] newArray(int size) {
      return new Invoice[size];
   }
}
