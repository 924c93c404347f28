/*
 * Stand-in for the shake-detection library's detector base: a jolt is a run of accelerometer readings whose
 * magnitude, less standard gravity, is over the threshold (m/s²); each jolt's start is handed on with the
 * event's time in ms.
 */
package c.c.a.a;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public abstract class f implements SensorEventListener
{
    public final float threshold;
    public final long time;
    private boolean inJolt;

    public f(int threshold, int time)
    {
        this.threshold = threshold;
        this.time = time;
    }

    public abstract void a(long startMs);

    @Override
    public void onSensorChanged(SensorEvent event)
    {
        float x = event.values[0], y = event.values[1], z = event.values[2];
        boolean over = Math.sqrt(x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH > threshold;
        if (over && !inJolt)
            a(event.timestamp / 1000000L);
        inJolt = over;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy)
    {
    }
}
