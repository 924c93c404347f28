/*
 * Starts SettingsActivity with an explicit intent when the welcome dialog's positive button is
 * clicked. The owning WelcomeDialogListener's activity serves both as the intent's context and as
 * the launcher.
 */
package app.flashlight.core;

import android.content.DialogInterface;
import android.content.Intent;

import com.evteren.flashlight.SettingsActivity;

public class OpenSettingsClickListener implements DialogInterface.OnClickListener
{

    public final WelcomeDialogListener owner;

    public OpenSettingsClickListener(WelcomeDialogListener listener) {
        this.owner = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // Invoked when user decides to go to settings
        Intent settingsIntent = new Intent(owner.activity, SettingsActivity.class);
        owner.activity.startActivity(settingsIntent);
    }
}
