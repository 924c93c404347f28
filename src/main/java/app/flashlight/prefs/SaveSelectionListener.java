/*
 * Saves the outer object's selectedIndex under its prefKey through the shared editor. apply()
 * updates memory at once and writes to disk asynchronously, reporting no failure.
 */
package app.flashlight.prefs;

import android.content.DialogInterface;

import com.evteren.flashlight.preferences.MultiSelectPreference.MultiSelectDialog;

public class SaveSelectionListener implements DialogInterface.OnClickListener
{
    public final MultiSelectDialog owner;

    public SaveSelectionListener(MultiSelectDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        owner.outer.editor.putInt(owner.outer.prefKey, owner.outer.selectedIndex);
        owner.outer.editor.apply();
    }
}
