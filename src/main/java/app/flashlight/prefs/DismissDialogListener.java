/*
 * Closes the dialog held by the multi-select dialog's outer object. The dialog passed into onClick
 * is not used.
 */
package app.flashlight.prefs;

import android.content.DialogInterface;

import com.evteren.flashlight.preferences.MultiSelectPreference.MultiSelectDialog;

public class DismissDialogListener implements DialogInterface.OnClickListener
{
    public final MultiSelectDialog owner;

    public DismissDialogListener(MultiSelectDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        owner.outer.dialog.dismiss();
    }
}
