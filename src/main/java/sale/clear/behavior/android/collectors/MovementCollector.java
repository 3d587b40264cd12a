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
 * Collects device movement.
 * Uses an accelerometer to detect movement.
 *
 * @see Collector
 * @see CollectorStop
 * @see VariablesCache
 * @see SensorEventListener
 */
public class MovementCollector extends VariablesCache implements Collector, CollectorStop, SensorEventListener {
   private Boolean collected = false;
   private final SensorManager sensorManager;
   private final Sensor accelerometer;

   public MovementCollector(Context context) {
      super(context);
      sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
      accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
   }

   private void setMovement(Boolean movement) {
      addCache("Movement", String.valueOf(ConverterHelper.ToBit(movement)));
      collected = true;
   }

   @Override
   public void onAccuracyChanged(Sensor sensor, int accuracy) {
   }

   @Override
   public void onSensorChanged(SensorEvent event) {
      float[] arr = event.values;
      // The squared axes give the magnitude of the reading. Earth's gravity is taken from that
      // magnitude before it is compared with 2.
      float sum = arr[0] * arr[0] + arr[1] * arr[1] + arr[2] * arr[2];
      // Only the first reading over 2 is recorded. "Movement" is never written as false by this
      // class.
      if (Math.abs(((float) Math.sqrt(sum)) - SensorManager.GRAVITY_EARTH) > 2.0f && !collected) {
         setMovement(true);
      }
   }

   @Override
   public void start() {
      // The listener stays registered until stop(), which is the only place collectFinished is
      // reported.
      sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
   }

   @Override
   public void stop() {
      sensorManager.unregisterListener(this);
      CollectorExecutionManager.collectFinished(MovementCollector.class);
   }
}
