package br.com.ralsano.pedemenuapp.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Every field may be null. writeToParcel and InvoiceCreator share the order id, status,
 * presence int, then pix.
 */
public final class Invoice implements Parcelable {
   public static final Parcelable.Creator<Invoice> CREATOR = new InvoiceCreator();
   @Expose
   private String id;
   @Expose
   private String status;
   @Expose
   private PixPayment pix;

   public Invoice() {
      // Mask 7 sets all three bits, so every field starts as null.
      this((String)null, (String)null, (PixPayment)null, 7, (DefaultConstructorMarker)null);
   }

   public Invoice(String id, String status, PixPayment pix) {
      this.id = id;
      this.status = status;
      this.pix = pix;
   }

   // Each bit set in mask replaces the matching argument with its default value.
   public Invoice(String id, String status, PixPayment pix, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? null : id,
            (mask & 2) != 0 ? null : status,
            (mask & 4) != 0 ? null : pix);
   }

   public final String getId() {
      return this.id;
   }

   public final PixPayment getPix() {
      return this.pix;
   }

   public final String getStatus() {
      return this.status;
   }

   public final void setId(String id) {
      this.id = id;
   }

   public final void setPix(PixPayment pix) {
      this.pix = pix;
   }

   public final void setStatus(String status) {
      this.status = status;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      out.writeString(this.id);
      out.writeString(this.status);
      PixPayment pixData = this.pix;
      // The presence int lets the reader skip PixPayment entirely when pix is null. Removing it
      // would shift every later read.
      if (pixData == null) {
         out.writeInt(0);
      } else {
         out.writeInt(1);
         pixData.writeToParcel(out, flags);
      }

   }
}
