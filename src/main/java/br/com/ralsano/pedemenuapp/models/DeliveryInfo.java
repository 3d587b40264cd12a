/*
 * Holds an endereco with its valorEntrega, an availability flag, and a message with its color. It
 * travels between Android components as a Parcel, and its CREATOR must read fields in the order
 * writeToParcel writes them. Equality and hashing look only at endereco.
 */
package br.com.ralsano.pedemenuapp.models;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DeliveryInfo implements Parcelable {
   private Endereco endereco;
   private double valorEntrega;
   private boolean disponivel;
   private String message;
   private String messageColor;
   /**
    * Rebuilds instances from a Parcel and must follow writeToParcel's field order.
    */
   public static final Parcelable.Creator<DeliveryInfo> CREATOR = new DeliveryAddressCreator();

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      Endereco endereco = this.endereco;
      // A null endereco is written as a single 0; otherwise a 1 is written, followed by the
      // address's own fields.
      if (endereco == null) {
         parcel.writeInt(0);
      } else {
         parcel.writeInt(1);
         endereco.writeToParcel(parcel, flags);
      }

      parcel.writeDouble(this.valorEntrega);
      // The boolean is stored as int 1 or 0.
      parcel.writeInt(this.disponivel ? 1 : 0);
      parcel.writeString(this.message);
      parcel.writeString(this.messageColor);
   }

   public DeliveryInfo(Endereco endereco, double valorEntrega, boolean disponivel, String message, String messageColor) {
      super();
      this.endereco = endereco;
      this.valorEntrega = valorEntrega;
      this.disponivel = disponivel;
      this.message = message;
      this.messageColor = messageColor;
   }

   // Kotlin default-arguments constructor: each set bit in mask selects the default value of that argument.
   public DeliveryInfo(Endereco endereco, double valorEntrega, boolean disponivel, String message, String messageColor, int mask, DefaultConstructorMarker marker) {
      // Defaults are null, 0.0 or false. Each bit picks one argument in declaration order, from
      // bit 0 for endereco up to bit 4 for messageColor.
      this((mask & 1) != 0 ? null : endereco,
            (mask & 2) != 0 ? 0.0D : valorEntrega,
            (mask & 4) != 0 ? false : disponivel,
            (mask & 8) != 0 ? null : message,
            (mask & 16) != 0 ? null : messageColor);
   }

   /**
    * Mask 31 sets all five bits, so every field starts at its default.
    */
   public DeliveryInfo() {
      this((Endereco)null, 0.0D, false, (String)null, (String)null, 31, (DefaultConstructorMarker)null);
   }

   public final Endereco getEndereco() {
      return this.endereco;
   }

   public final void setEndereco(Endereco endereco) {
      this.endereco = endereco;
   }

   public final double getValorEntrega() {
      return this.valorEntrega;
   }

   public final void setValorEntrega(double valorEntrega) {
      this.valorEntrega = valorEntrega;
   }

   public final boolean isDisponivel() {
      return this.disponivel;
   }

   public final void setDisponivel(boolean disponivel) {
      this.disponivel = disponivel;
   }

   public final String getMessage() {
      return this.message;
   }

   public final void setMessage(String message) {
      this.message = message;
   }

   public final String getMessageColor() {
      return this.messageColor;
   }

   public final void setMessageColor(String messageColor) {
      this.messageColor = messageColor;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DeliveryInfo)) {
         return false;
      } else {
         // The expression reduces to areEqual on endereco, which treats two nulls as equal. Fee,
         // availability and messages are ignored, so two instances differing only in valorEntrega
         // compare equal.
         return Intrinsics.areEqual(this.endereco, ((DeliveryInfo)other).endereco) ^ true ? false : true;
      }
   }

   @Override
   public int hashCode() {
      Endereco endereco = this.endereco;
      // Consistent with equals: it hashes only endereco, giving 0 when it is null.
      return endereco != null ? endereco.hashCode() : 0;
   }
}
