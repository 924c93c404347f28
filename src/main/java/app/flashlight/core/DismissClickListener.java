/*
 * Ignores its constructor argument and does nothing on click, so the dialog only closes through
 * the button's default AlertDialog behavior.
 */
package app.flashlight.core;

import android.content.DialogInterface;

public class DismissClickListener implements DialogInterface.OnClickListener
{
    public DismissClickListener(WelcomeDialogListener listener) {}

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // Invoked when dismiss clicked
    }
}
