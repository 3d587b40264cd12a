/*
 * Listens to the gyroscope between start and stop and stores a single true bit the first time the
 * rotation rate goes above 0.1 rad/s; stop unregisters the listener and reports this collector
 * finished.
 */
package sale.clear.behavior.android.collectors;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import sale.clear.behavior.android.cache.VariablesCache;
import sale.clear.behavior.android.helpers.ConverterHelper;
import sale.clear.behavior.android.manager.CollectorExecutionManager;

/**
 * Collects "HandMotion" = 1 once the gyroscope shows the device turning (over 0.1 rad/s), as a
 * device held in the hand does. A device lying still never reports.
 */
public class HandMotionCollector extends VariablesCache implements Collector, CollectorStop, SensorEventListener {
   /**
    * Set after the first store and never cleared, so one instance writes the key at most once.
    */
   private boolean collected = false;
   private final SensorManager sensorManager;
   private final Sensor gyroscope;

   public HandMotionCollector(Context context) {
      super(context);
      sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
      gyroscope = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
   }

   @Override
   public void onAccuracyChanged(Sensor sensor, int accuracy) {
   }

   @Override
   public void onSensorChanged(SensorEvent event) {
      float[] arr = event.values;
      // Magnitude of the angular speed vector: readings 0.06, 0.08 and 0 give 0.1, which is not
      // above the limit, so nothing is stored.
      double rate = Math.sqrt(arr[0] * arr[0] + arr[1] * arr[1] + arr[2] * arr[2]);
      if (rate > 0.1 && !collected) {
         addCache("HandMotion", ConverterHelper.ToBitString(true));
         collected = true;
      }
   }

   @Override
   public void start() {
      // With no gyroscope nothing is registered, yet stop still reports the finish.
      if (gyroscope != null) {
         sensorManager.registerListener(this, gyroscope, SensorManager.SENSOR_DELAY_UI);
      }
   }

   @Override
   public void stop() {
      sensorManager.unregisterListener(this);
      CollectorExecutionManager.collectFinished(HandMotionCollector.class);
   }
}
