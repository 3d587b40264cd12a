package br.com.ralsano.pedemenuapp.models;

import java.util.List;

/**
 * Exposes the weekday list shared by all OpeningHours instances.
 */
public final class OpeningHoursCompanion {
   private OpeningHoursCompanion() {
   }

   public OpeningHoursCompanion(w6.e_2 marker) {
      this();
   }

   public final List<String> getDiasSemana() {
      return OpeningHours.diasSemana;
   }
}
