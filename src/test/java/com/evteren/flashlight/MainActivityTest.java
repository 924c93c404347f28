/*
 * Tests the main screen under Robolectric with the fake camera from LaunchApp. Each test launches
 * MainActivity, which also shows the first-launch dialog and records a FlashService start. The
 * screen is checked through MainActivity's static switch and indicator, which each newly created
 * screen takes over. The cases cover the switch and the torch, a missing camera, a torch change
 * made elsewhere, the first-launch dialogs, service start and stop, and the ad banner's fallback.
 */
package com.evteren.flashlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.preference.PreferenceManager;

import app.flashlight.core.TorchController;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
    private MainActivity activity;

    @Before
    public void setUp() throws Exception
    {
        LaunchApp.addDevice();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private boolean torch()
    {
        return shadowOf(activity.getSystemService(CameraManager.class)).getTorchMode("0");
    }

    @Test
    public void switchTurnsTheTorchAndIndicator()
    {
        // performClick flips the switch and runs its listener, so the torch and the indicator
        // change together.
        MainActivity.torchSwitch.performClick();
        assertTrue(torch());
        assertEquals(View.VISIBLE, MainActivity.torchIndicator.getVisibility());
        MainActivity.torchSwitch.performClick();
        assertFalse(torch());
        assertEquals(View.INVISIBLE, MainActivity.torchIndicator.getVisibility());
    }

    @Test
    public void switchWithoutABackFlashShowsAnError()
    {
        // A second screen is built after the camera is removed so that the static switch belongs
        // to it; the test expects its error toast.
        shadowOf(activity.getSystemService(CameraManager.class)).removeCamera("0");
        Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity.torchSwitch.performClick();
        assertEquals("Camera Access error !!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void torchChangedElsewhereMovesTheSwitch()
    {
        // A separate controller changes the torch; after idling, the registered TorchModeListener
        // must have checked the switch and shown the indicator.
        new TorchController(RuntimeEnvironment.getApplication()).setTorch(true, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(MainActivity.torchSwitch.isChecked());
        assertEquals(View.VISIBLE, MainActivity.torchIndicator.getVisibility());
    }

    @Test
    public void firstLaunchLeadsToSettingsAndShowsOnce()
    {
        assertEquals("Shake to toggle", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        // The first OK leads to a welcome dialog, and its OK opens SettingsActivity.
        LaunchApp.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Hi There! Welcome to Flashlight (with Shake)", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        LaunchApp.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The second launch sees the saved first_launch flag, so no dialog is added and the count
        // stays at two.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void shakeActiveStartsAndStopsTheService()
    {
        assertEquals(FlashService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("shake_active", false).commit();
        // Calling onResume directly reads shake_active again, and with it false the service is
        // stopped.
        activity.onResume();
        assertEquals(FlashService.class.getName(), shadowOf(activity).getNextStoppedService().getComponent().getClassName());
    }

    private String clickedStorePage(CustomAdView banner)
    {
        // A click on the gif must open a store page; the returned link tells the two gifs apart.
        banner.gifView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void bannerShowsTheOtherGifWhenTheAdFails()
    {
        // The layout root is the content view's first child, and the banner is its last child.
        ViewGroup screen = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        CustomAdView banner = (CustomAdView) screen.getChildAt(screen.getChildCount() - 1);
        String first = clickedStorePage(banner);

        // Ten seconds of looper time let the banner give up on the ad and switch gifs, as the
        // assertions below expect.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        String second = clickedStorePage(banner);
        assertNotEquals(first, second);
        assertEquals(View.GONE, banner.adView.getVisibility());
        int colour = ((BitmapDrawable) banner.gifView.getDrawable()).getBitmap().getPixel(0, 0);
        // The top-left pixel must be the colour paired with the link now shown.
        assertEquals(second.endsWith("com.example.urlshortener") ? 0xFF1565C0 : 0xFFC62828, colour);
    }
}
