/*
 * Drives FlashService under Robolectric with the fake camera and accelerometer from
 * LaunchApp.addDevice. It feeds timed accelerometer readings and checks the torch of camera "0".
 * Preferences are set before start, because the service reads them in onStartCommand, and a later
 * startCommand reads them again. The cases cover the notification's stop action, single and double
 * shake timing, vibration, the wake lock, and a restart leaving one sensor listener.
 */
package com.evteren.flashlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.os.Vibrator;

import androidx.preference.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class FlashServiceTest
{
    private final Context app = RuntimeEnvironment.getApplication();
    private final SensorManager sensors = app.getSystemService(SensorManager.class);
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    @Before
    public void setUp() throws Exception
    {
        LaunchApp.addDevice();
    }

    private ServiceController<FlashService> start()
    {
        // The call order is create, then startCommand with flags 0 and start id 1, as the system
        // does.
        return Robolectric.buildService(FlashService.class).create().startCommand(0, 1);
    }

    /** One accelerometer reading of x m/s² across the device's resting gravity. */
    private void reading(long ms, float x)
    {
        // Timestamps are in nanoseconds, hence ms * 1000000; z carries gravity, so a reading of x
        // has a magnitude of sqrt(x² + 9.81²).
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
                .setTimestamp(ms * 1000000L)
                .setValues(new float[]{x, 0, SensorManager.GRAVITY_EARTH})
                .build());
    }

    /** A jolt of about 51 m/s² over gravity, then rest. */
    private void jolt(long ms)
    {
        // The magnitude is sqrt(60² + 9.81²) ≈ 60.8; the 0 reading 20 ms later ends the jolt.
        reading(ms, 60);
        reading(ms + 20, 0);
    }

    private boolean torch()
    {
        return shadowOf(app.getSystemService(CameraManager.class)).getTorchMode("0");
    }

    @Test
    public void foregroundNotificationStopsTheService() throws Exception
    {
        ServiceController<FlashService> controller = start();
        FlashService service = controller.get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("Flashlight ", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Shake Device to toggle flashlight", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("Stop Flashlight Shake", notification.actions[0].title.toString());

        notification.actions[0].actionIntent.send();
        // Running the queued work lets the action's intent reach the service before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(service).isStoppedBySelf());
        controller.destroy();
        // A jolt after destroy must change nothing, and no listener may stay on the sensor or in
        // the shake manager's map.
        jolt(1000);
        assertFalse(torch());
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
        assertFalse(c.c.a.a.c_2.a.a.containsKey(service.torchShakeListener));
    }

    @Test
    public void shakeOnceTogglesAndIgnoresJoltsWithinTheDelay()
    {
        prefs.edit().putInt("sensor_sensitivity", 10).putInt("timer_delay", 500).commit();
        start();
        // With sensitivity 10, a reading of 10 (magnitude ≈ 14.0, 4.2 over gravity) must not
        // toggle, while a reading of 20 (≈ 22.3, 12.5 over) must.
        reading(500, 10);
        reading(520, 0);
        assertFalse(torch());
        reading(1000, 20);
        reading(1020, 0);
        assertTrue(torch());
        // A jolt at 1400 is 400 ms after the toggle at 1000, inside the 500 ms delay, so it is
        // ignored. A jolt at 1600 is 600 ms after and toggles off, which shows that an ignored
        // jolt does not restart the delay.
        jolt(1400);
        assertTrue(torch());
        jolt(1600);
        assertFalse(torch());
    }

    @Test
    public void shakeTwiceTogglesOnTheSecondJoltWithinTheDelay()
    {
        prefs.edit().putInt("shake_mode", 1).commit();
        start();
        // Mode 1 needs two jolts close together: jolts at 1000 and 2000 are too far apart, while
        // jolts at 2000 and 2600 toggle.
        jolt(1000);
        assertFalse(torch());
        jolt(2000);
        assertFalse(torch());
        jolt(2600);
        assertTrue(torch());
    }

    @Test
    public void vibratesOnAToggleWhenSet()
    {
        prefs.edit().putBoolean("shake_vibrate", true).commit();
        start();
        jolt(1000);
        assertTrue(shadowOf(app.getSystemService(Vibrator.class)).isVibrating());
    }

    @Test
    public void wakeLockFollowsThePreference()
    {
        ServiceController<FlashService> controller = start();
        // The wake lock is held by default and must be released once a new start reads
        // wakelock_active as false.
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        prefs.edit().putBoolean("wakelock_active", false).commit();
        controller.startCommand(0, 2);
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    @Test
    public void aNewStartLeavesOneDetector()
    {
        ServiceController<FlashService> controller = start();
        prefs.edit().putInt("shake_mode", 1).commit();
        // The restart must replace the detector, not add a second one; the mode-1 detector then
        // toggles on jolts 300 ms apart.
        controller.startCommand(0, 2);
        assertEquals(1, shadowOf(sensors).getListeners().size());
        jolt(1000);
        jolt(1300);
        assertTrue(torch());
    }
}
