/*
 * On a click, opens a welcome dialog on the main activity and passes itself to both button
 * listeners so they can reach that activity. setCancelable(false) stops back presses and outside
 * taps from closing it. The user must choose OK, which opens SettingsActivity, or Later, which
 * only closes the dialog.
 */
package app.flashlight.core;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.evteren.flashlight.MainActivity;

public class WelcomeDialogListener implements DialogInterface.OnClickListener
{
    public WelcomeDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    public final MainActivity activity;

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        builder.setTitle("Hi There! Welcome to Flashlight (with Shake)")
                .setMessage("It's recommended to adjust the sensitivity settings to get accurate detections in your device...")
                .setCancelable(false)
                .setPositiveButton("OK", new OpenSettingsClickListener(WelcomeDialogListener.this))
                .setNegativeButton("Later", new DismissClickListener(WelcomeDialogListener.this))
                .create()
                .show();
    }
}
