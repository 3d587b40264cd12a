/*
 * Gives access to OpeningHours.diasSemana through OpeningHours.Companion; the marker constructor
 * only forwards to the private one.
 */
package br.com.ralsano.pedemenuapp.models;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class OpeningHoursCompanion {
   private OpeningHoursCompanion() {
   }

   public OpeningHoursCompanion(DefaultConstructorMarker marker) {
      this();
   }

   public final List<String> getDiasSemana() {
      return OpeningHours.diasSemana;
   }
}
