/*
 * Records the clicked item's position in the outer object's selectedIndex without saving it.
 * SaveSelectionListener persists whatever index is held when it runs, so a later tap overwrites an
 * earlier one.
 */
package app.flashlight.prefs;

import android.content.DialogInterface;

import com.evteren.flashlight.preferences.MultiSelectPreference.MultiSelectDialog;

public class SelectItemListener implements DialogInterface.OnClickListener
{

    public final MultiSelectDialog owner;

    public SelectItemListener(MultiSelectDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        owner.outer.selectedIndex = which;
    }
}
