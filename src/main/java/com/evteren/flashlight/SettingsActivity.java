/*
 * Hosts the preference screen from R.xml.preferences and wires the battery, feedback and rewarded
 * entries to dialogs or an ad load. Each click listener is an inner class that exposes the
 * activity as outer. The listeners it creates reach the activity through that field, as
 * ReviewConfirmListener does through owner.owner.outer.
 */
package com.evteren.flashlight;

import android.app.AlertDialog;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import app.flashlight.core.BatteryOptimizationListener;
import app.flashlight.core.RatingPromptListener;
import app.flashlight.core.ReviewPromptListener;
import app.flashlight.core.RewardedAdLoadListener;

import c.d.b.a.e.a.n8;

public class SettingsActivity extends AppCompatActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // commitNow attaches the fragment before onCreate returns, so the tests can find it under
        // android.R.id.content right after setup.
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, new SettingsFragment())
                .commitNow();
    }

    public static class SettingsFragment extends PreferenceFragmentCompat
    {
        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey)
        {
            setPreferencesFromResource(R.xml.preferences, rootKey);
            // The cast ties this fragment to SettingsActivity; hosted by any other activity it
            // throws ClassCastException.
            SettingsActivity activity = (SettingsActivity) requireActivity();
            // Each key must exist in the XML, or findPreference returns null and this line throws.
            findPreference("battery").setOnPreferenceClickListener(activity.new BatterySettingsOwner());
            findPreference("feedback").setOnPreferenceClickListener(activity.new FeedbackPrompter());
            findPreference("rewarded").setOnPreferenceClickListener(activity.new RewardedAdLoader());
        }
    }

    public class BatterySettingsOwner implements Preference.OnPreferenceClickListener
    {
        public final SettingsActivity outer = SettingsActivity.this;

        @Override
        public boolean onPreferenceClick(Preference preference)
        {
            // The exemption screen exists from API 23.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            {
                new AlertDialog.Builder(outer)
                        .setTitle("Battery optimization")
                        .setMessage("Battery optimization can stop shake detection while the screen is off. Turn it off for this app in the list that follows.")
                        .setPositiveButton("Open settings", new BatteryOptimizationListener(this))
                        .setNegativeButton("Later", null)
                        .create()
                        .show();
            }
            // Returning true marks the click as handled; below API 23 the click does nothing else.
            return true;
        }
    }

    public class FeedbackPrompter implements Preference.OnPreferenceClickListener
    {
        public final SettingsActivity outer = SettingsActivity.this;

        @Override
        public boolean onPreferenceClick(Preference preference)
        {
            // Yes leads through RatingPromptListener to a store-page prompt, and No leads through
            // ReviewPromptListener to a mail-draft prompt; the tests follow both paths.
            new AlertDialog.Builder(outer)
                    .setTitle("Enjoying Flashlight (with Shake)?")
                    .setMessage("Do you enjoy using this app?")
                    .setPositiveButton("Yes", new RatingPromptListener(this))
                    .setNegativeButton("No", new ReviewPromptListener(this))
                    .create()
                    .show();
            return true;
        }
    }

    public class RewardedAdLoader implements Preference.OnPreferenceClickListener
    {
        public final SettingsActivity outer = SettingsActivity.this;

        @Override
        public boolean onPreferenceClick(Preference preference)
        {
            // RewardedAdLoadListener receives this loader; in the tests the load fails and a toast
            // reports it.
            n8.b(outer, "ca-app-pub-3940256099942544/5224354917", new RewardedAdLoadListener(this));
            return true;
        }
    }
}
