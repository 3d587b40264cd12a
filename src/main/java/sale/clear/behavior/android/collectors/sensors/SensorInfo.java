/*
 * Builds one text signature for a hardware sensor by appending its properties, each read through
 * Invoke.secureRun with a default of matching type. Values are concatenated with no separator, so
 * the individual fields cannot be reliably split back out of the result.
 */
package sale.clear.behavior.android.collectors.sensors;

import android.hardware.Sensor;
import android.os.Build;

import sale.clear.behavior.android.helpers.Invoke;

public class SensorInfo
{
    private final Sensor _sensor;

    public SensorInfo(Sensor sensor)
    {
        _sensor = sensor;
    }

    public String getInfo()
    {
        StringBuilder result = new StringBuilder();

        int version = Build.VERSION.SDK_INT;

        result.append(Invoke.secureRun(_sensor::isDynamicSensor, false));

        // Reporting mode, wake-up and additional-info flags are appended only on API 24 and newer,
        // so the same sensor yields a shorter string on older releases.
        if(version >= Build.VERSION_CODES.N)
        {
            result.append(Invoke.secureRun(_sensor::getReportingMode, 0));
            result.append(Invoke.secureRun(_sensor::isWakeUpSensor, false));
            result.append(Invoke.secureRun(_sensor::isAdditionalInfoSupported, false));
        }

        result
                .append(Invoke.secureRun(_sensor::getName, ""))
                .append(Invoke.secureRun(_sensor::getVendor, ""))
                .append(Invoke.secureRun(_sensor::getVersion, 0))
                .append(Invoke.secureRun(_sensor::getType, 0))
                .append(Invoke.secureRun(_sensor::getMaximumRange, 0f))
                .append(Invoke.secureRun(_sensor::getResolution, 0f))
        ;

        return result.toString();
    }
}
