/*
 * Tests the settings screen through its PreferenceFragmentCompat. It clicks preferences by key,
 * presses buttons on the dialogs they open, and checks the stored values, started activities and
 * toasts. Preferences persist within a test, so one test sets sliders and switches and then starts
 * FlashService to see them read.
 */
package com.evteren.flashlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.preference.SeekBarPreference;

import app.flashlight.core.RewardedAdCallback;
import app.flashlight.core.RewardedAdLoadListener;

import c.d.b.a.e.a.n8;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest
{
    private SettingsActivity activity;
    private PreferenceFragmentCompat fragment;
    private SharedPreferences prefs;

    @Before
    public void setUp()
    {
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The fragment sits under android.R.id.content, where SettingsActivity commits it
        // synchronously.
        fragment = (PreferenceFragmentCompat) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        prefs = PreferenceManager.getDefaultSharedPreferences(activity);
    }

    private Preference click(String key)
    {
        Preference preference = fragment.findPreference(key);
        preference.performClick();
        // Idling lets the dialog or activity start that the click posts appear before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        return preference;
    }

    @Test
    public void shakeModeIsStoredOnSaveOnly()
    {
        // The key comes from a string resource. Choosing item 1 and pressing Save stores 1, then
        // choosing item 0 and pressing Cancel must leave 1.
        click(activity.getString(R.string.shake_mode));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        LaunchApp.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, prefs.getInt("shake_mode", 0));

        click(activity.getString(R.string.shake_mode));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        LaunchApp.press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, prefs.getInt("shake_mode", 0));
    }

    @Test
    public void slidersAndSwitchesReachTheService() throws Exception
    {
        ((SeekBarPreference) fragment.findPreference("timer_delay")).setValue(900);
        // setValue stores 900 under timer_delay, and this click flips shake_vibrate, which the
        // test expects to end up true.
        click("shake_vibrate");
        // The device is added only now, just before the service starts and reads the preferences.
        LaunchApp.addDevice();
        FlashService service = Robolectric.buildService(FlashService.class).create().startCommand(0, 1).get();
        assertEquals(900, service.timerDelay);
        assertTrue(service.vibrateOnShake);
    }

    @Test
    public void batteryDialogOpensTheExemptionScreen()
    {
        click("battery");
        // This relies on an API level of 23 or more, because the dialog opens only there.
        LaunchApp.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void feedbackLeadsToTheStorePageOrAMailDraft()
    {
        // Yes leads to a store-page prompt; No leads to a mail-draft prompt with a bare mailto:
        // address.
        click("feedback");
        LaunchApp.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("That's so cool", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        LaunchApp.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("https://play.google.com/store/apps/details?id=com.evteren.flashlight",
                shadowOf(activity).getNextStartedActivity().getDataString());

        click("feedback");
        LaunchApp.press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Thanks for letting me know ...", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        LaunchApp.press(DialogInterface.BUTTON_POSITIVE);
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
    }

    @Test
    public void rewardedAdFailsToLoadOrIsShown()
    {
        // The test expects the load to fail and a toast to report it.
        click("rewarded");
        assertEquals("Rewarded Ad Failed to Load !!!", ShadowToast.getTextOfLatestToast());

        n8 ad = new n8();
        // Calling the listener directly skips the load, so the handling of a loaded ad is tested
        // on its own.
        new RewardedAdLoadListener(activity.new RewardedAdLoader()).b(ad);
        assertTrue(ad.c_4.a instanceof RewardedAdCallback);
        assertTrue(ad.c_4.b_3 != null);
        assertEquals("Ad was shown.", ShadowLog.getLogsForTag("TAG").get(0).msg);
    }
}
