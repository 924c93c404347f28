/*
 * Opens the system screen for managing battery optimization exemptions when a dialog button is
 * clicked. The screen is launched from the activity that the owner's outer field points to.
 */
package app.flashlight.core;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.RequiresApi;

import com.evteren.flashlight.SettingsActivity.BatterySettingsOwner;

public class BatteryOptimizationListener implements DialogInterface.OnClickListener
{
    public final BatterySettingsOwner owner;

    public BatteryOptimizationListener(BatterySettingsOwner owner) {
        this.owner = owner;
    }

    @RequiresApi(Build.VERSION_CODES.M)
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // The which argument is ignored, so every button wired to this listener opens the same
        // settings screen.
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
        owner.outer.startActivity(intent);
    }
}
