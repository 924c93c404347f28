/*
 * Supplies the hardware that Robolectric lacks and runs a full launch. addDevice, which the other
 * tests also use, gives the shadow managers a back camera "0" with a flash and an accelerometer.
 * press clicks a dialog button and drains the main looper. The launch test starts MainActivity
 * from the package's launch intent, builds FlashService from the intent the activity asked for,
 * prints the screen state and saves a PNG of the window.
 */
package com.evteren.flashlight;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

import java.io.FileOutputStream;

/**
 * The app's start (README): does the device's and the system's part, launches the main screen as the home
 * screen does, starts the service it asks for, then prints the screen and saves target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp
{
    /** The device: a back camera with a flash (camera "0") whose torch is off, and an accelerometer. */
    public static void addDevice() throws Exception
    {
        Application app = RuntimeEnvironment.getApplication();
        CameraCharacteristics camera = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(camera).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadowOf(camera).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(app.getSystemService(CameraManager.class)).addCamera("0", camera);
        // The torch starts in a known off state, because the tests read getTorchMode("0") before
        // changing it.
        app.getSystemService(CameraManager.class).setTorchMode("0", false);
        // Without this, getDefaultSensor(TYPE_ACCELEROMETER) finds no sensor for shake detection.
        shadowOf(app.getSystemService(SensorManager.class)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
    }

    /** Presses a button of the latest dialog, as a person does, and lets its click run. */
    public static void press(int which)
    {
        // which is one of DialogInterface's BUTTON_ constants; getButton gives null for a button
        // the dialog lacks.
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        // Idling runs the work the click posted, such as the next dialog or an activity start,
        // before the caller checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launch() throws Exception
    {
        addDevice();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup runs create, start and resume, so onResume asks for FlashService here.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        Intent serviceIntent = shadowOf(app).getNextStartedService();
        // Robolectric only records started services without running them, so the service is built
        // from the recorded intent.
        FlashService service = Robolectric.buildService(FlashService.class, serviceIntent).create().startCommand(0, 1).get();

        System.out.println("Title: " + activity.getTitle());
        System.out.println("Switch '" + MainActivity.torchSwitch.getText() + "': " + (MainActivity.torchSwitch.isChecked() ? "on" : "off"));
        System.out.println("Torch indicator: " + (MainActivity.torchIndicator.getVisibility() == View.VISIBLE ? "shown" : "hidden"));
        System.out.println("Button: " + ((Button) activity.findViewById(R.id.settings_button)).getText());
        // On a fresh run this is the first-launch dialog from onCreate.
        System.out.println("Dialog: " + shadowOf(ShadowDialog.getLatestDialog()).getTitle());
        // "android.text" is the key behind Notification.EXTRA_TEXT.
        System.out.println("Service: " + (service != null ? "running, notification '"
                + shadowOf(service).getLastForegroundNotification().extras.getCharSequence("android.text") + "'" : "not started"));

        View screen = activity.getWindow().getDecorView();
        // The size comes from the layout that setup performed; a zero width or height makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing real pixels needs the NATIVE graphics mode set on the class.
        screen.draw(new android.graphics.Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png"))
        {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/main-screen.png");
    }
}
