/*
 * Listens to the light sensor from start until stop and stores only the first reading through
 * VariablesCache; it reports no finish to CollectorExecutionManager.
 */
package sale.clear.behavior.android.collectors;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import sale.clear.behavior.android.cache.VariablesCache;

/**
 * Collects the first ambient light reading, in lux, after start. Devices without a light sensor
 * give no value.
 */
public class LightLevelCollector extends VariablesCache implements Collector, CollectorStop, SensorEventListener {
   private boolean collected = false;
   private final SensorManager sensorManager;
   private final Sensor lightSensor;

   public LightLevelCollector(Context context) {
      super(context);
      sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
      lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
   }

   @Override
   public void onAccuracyChanged(Sensor sensor, int accuracy) {
   }

   @Override
   public void onSensorChanged(SensorEvent event) {
      if (!collected) {
         // values[0] holds the ambient light level in lux.
         addCache("LightLevel", String.valueOf(event.values[0]));
         collected = true;
      }
   }

   @Override
   public void start() {
      // Clearing the flag lets each new start store one fresh reading, which overwrites the value
      // kept from an earlier start.
      collected = false;
      if (lightSensor != null) {
         sensorManager.registerListener(this, lightSensor, SensorManager.SENSOR_DELAY_UI);
      }
   }

   @Override
   public void stop() {
      sensorManager.unregisterListener(this);
   }
}
