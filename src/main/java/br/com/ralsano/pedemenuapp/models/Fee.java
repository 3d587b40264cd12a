/*
 * Describes a fee by its FeeType (percentual or valor_fixo), whether it is charged, and its
 * amount, with each field exposed to Gson and the whole object Parcelable. The no-argument
 * constructor goes through the mask constructor with mask 7, which replaces all three arguments
 * with null, false and 0.0. writeToParcel writes a presence flag and the enum name, then the
 * charge flag as an int, then the amount, and FeeCreator reads them back in that order.
 */
package br.com.ralsano.pedemenuapp.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Fee implements Parcelable {
   public static final Parcelable.Creator<Fee> CREATOR = new FeeCreator();
   @Expose
   private FeeType tipo;
   /**
    * Final with no setter, so this can only be set through a constructor or when a parcel is read.
    */
   @Expose
   private final boolean cobrar;
   @Expose
   private double valor;

   public Fee() {
      this((FeeType)null, false, 0.0D, 7, (DefaultConstructorMarker)null);
   }

   public Fee(FeeType tipo, boolean cobrar, double valor) {
      this.tipo = tipo;
      this.cobrar = cobrar;
      this.valor = valor;
   }

   // Each bit set in mask replaces the matching argument with its default value.
   public Fee(FeeType tipo, boolean cobrar, double valor, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? null : tipo,
            (mask & 2) != 0 ? false : cobrar,
            (mask & 4) != 0 ? 0.0D : valor);
   }

   public final FeeType getTipo() {
      return this.tipo;
   }

   public final double getValor() {
      return this.valor;
   }

   public final boolean isCobrar() {
      return this.cobrar;
   }

   public final void setTipo(FeeType tipo) {
      this.tipo = tipo;
   }

   public final void setValor(double valor) {
      this.valor = valor;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      FeeType type = this.tipo;
      // A null type writes only the 0 flag and no string, so the reader must check the flag before
      // reading a name.
      if (type == null) {
         out.writeInt(0);
      } else {
         out.writeInt(1);
         // Stored by name rather than ordinal, so FeeCreator restores it with valueOf and renaming
         // a constant breaks reading parcels written with the old name.
         out.writeString(type.name());
      }

      out.writeInt(this.cobrar ? 1 : 0);
      out.writeDouble(this.valor);
   }
}
