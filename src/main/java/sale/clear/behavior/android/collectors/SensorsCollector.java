/*
 * Lists every sensor, joins the SensorInfo text of each one, and stores the count and a
 * MurmurHash3 hash of that text through VariablesCache, then reports this collector finished.
 */
package sale.clear.behavior.android.collectors;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import java.util.List;

import sale.clear.behavior.android.cache.VariablesCache;
import sale.clear.behavior.android.collectors.sensors.SensorInfo;
import sale.clear.behavior.android.crypto.MurmurHash3;
import sale.clear.behavior.android.manager.CollectorExecutionManager;

/**
 * Collects the number of sensors and a hash of all their properties, in the order the
 * platform lists them.
 */
public class SensorsCollector extends VariablesCache implements Collector {
   private final Context mContext;

   public SensorsCollector(Context context) {
      super(context);
      mContext = context;
   }

   @Override
   public void start() {
      SensorManager sensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
      List<Sensor> sensors = sensorManager.getSensorList(Sensor.TYPE_ALL);
      StringBuilder info = new StringBuilder();
      // Texts are appended with no separator, so the hash changes when the list order or any
      // single sensor's text changes.
      for (Sensor sensor : sensors) {
         info.append(new SensorInfo(sensor).getInfo());
      }
      // With no sensors the count is "0" and the hash is taken over an empty string.
      addCache("SensorsCount", String.valueOf(sensors.size()));
      addCache("SensorsHash", MurmurHash3.hash128x64Seed31(info.toString()));
      CollectorExecutionManager.collectFinished(SensorsCollector.class);
   }
}
