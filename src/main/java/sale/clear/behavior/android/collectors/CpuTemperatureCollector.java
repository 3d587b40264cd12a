package sale.clear.behavior.android.collectors;

import android.content.Context;

import java.io.BufferedReader;
import java.io.FileReader;

import sale.clear.behavior.android.cache.VariablesCache;
import sale.clear.behavior.android.helpers.Invoke;

/**
 * Collects the first thermal zone's temperature in degrees Celsius. The file holds
 * millidegrees. Devices that hide the file give no value.
 */
public class CpuTemperatureCollector extends VariablesCache implements Collector {

   public CpuTemperatureCollector(Context context) {
      super(context);
   }

   private String readTemperature() throws Exception {
      try (BufferedReader reader = new BufferedReader(new FileReader("/sys/class/thermal/thermal_zone0/temp"))) {
         return String.valueOf(Float.parseFloat(reader.readLine().trim()) / 1000f);
      }
   }

   @Override
   public void start() {
      addCache("CpuTemperature", (String) Invoke.secureRun(this::readTemperature));
   }
}
