/*
 * Stand-in for the shake-detection library's manager: registers detectors for the accelerometer and keeps
 * each listener's detector, so that its caller can unregister it.
 */
package c.c.a.a;

import android.hardware.Sensor;
import android.hardware.SensorManager;

import java.util.HashMap;
import java.util.Map;

public class d_2
{
    public final Map<Object, f> a = new HashMap<>();
    public SensorManager c;

    public void a(f detector, Object listener)
    {
        if (c != null)
            c.registerListener(detector, c.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
        a.put(listener, detector);
    }
}
