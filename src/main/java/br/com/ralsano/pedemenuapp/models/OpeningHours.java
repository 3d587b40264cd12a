/*
 * Describes one entry of opening hours: a description, a nullable open flag, an optional
 * HorarioFuncionamento, and whether the entry is for today. It also keeps the static list of
 * weekday keys, which OpeningHoursCompanion hands out. writeToParcel puts a 0/1 presence int
 * before both the nullable Boolean and the nested hours object, and OpeningHoursCreator reads
 * everything back in the same order.
 */
package br.com.ralsano.pedemenuapp.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import java.util.Arrays;

public final class OpeningHours implements Parcelable {
   public static final OpeningHoursCompanion Companion = new OpeningHoursCompanion((DefaultConstructorMarker)null);
   public static final Parcelable.Creator<OpeningHours> CREATOR = new OpeningHoursCreator();
   /**
    * Seven weekday keys starting with "segunda"; Arrays.asList returns a fixed-size list, so add
    * or remove throws UnsupportedOperationException while set still changes an element.
    */
   public static final List<String> diasSemana;
   private Boolean aberto;
   private String desc;
   private HorarioFuncionamento funcionamento;
   private boolean isToday;

   static {
      String[] days = new String[]{"segunda", "terca", "quarta", "quinta", "sexta", "sabado", "domingo"};
      diasSemana = Arrays.asList(days);
   }

   public OpeningHours() {
      // Mask 15 sets all four bits, giving a null description, aberto FALSE rather than null, no
      // hours and isToday false.
      this((String)null, (Boolean)null, (HorarioFuncionamento)null, false, 15, (DefaultConstructorMarker)null);
   }

   public OpeningHours(String desc, Boolean aberto, HorarioFuncionamento funcionamento, boolean isToday) {
      this.desc = desc;
      this.aberto = aberto;
      this.funcionamento = funcionamento;
      this.isToday = isToday;
   }

   // Each bit set in mask replaces the matching argument with its default value.
   public OpeningHours(String desc, Boolean aberto, HorarioFuncionamento funcionamento, boolean isToday, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? null : desc,
            (mask & 2) != 0 ? Boolean.FALSE : aberto,
            (mask & 4) != 0 ? null : funcionamento,
            (mask & 8) != 0 ? false : isToday);
   }

   public final Boolean getAberto() {
      return this.aberto;
   }

   public final String getDesc() {
      return this.desc;
   }

   public final HorarioFuncionamento getFuncionamento() {
      return this.funcionamento;
   }

   public final boolean isToday() {
      return this.isToday;
   }

   public final void setAberto(Boolean aberto) {
      this.aberto = aberto;
   }

   public final void setDesc(String desc) {
      this.desc = desc;
   }

   public final void setFuncionamento(HorarioFuncionamento funcionamento) {
      this.funcionamento = funcionamento;
   }

   public final void setToday(boolean isToday) {
      this.isToday = isToday;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      out.writeString(this.desc);
      Boolean open = this.aberto;
      // aberto has three states on the wire: 0 alone for null, or 1 followed by 0 or 1; for
      // example TRUE writes 1 then 1.
      if (open == null) {
         out.writeInt(0);
      } else {
         out.writeInt(1);
         int value = open.booleanValue() ? 1 : 0;
         out.writeInt(value);
      }

      HorarioFuncionamento hours = this.funcionamento;
      // A present hours object writes 1 and then its own fields inline, with no class name, so the
      // reader has to call HorarioFuncionamento.CREATOR directly.
      if (hours == null) {
         out.writeInt(0);
      } else {
         out.writeInt(1);
         hours.writeToParcel(out, flags);
      }

      out.writeInt(this.isToday ? 1 : 0);
   }
}
