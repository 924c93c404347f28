/*
 * On any click, opens a second dialog on the owner's outer activity asking for a positive review.
 * Its "Yes, of course" button passes control to a ReviewConfirmListener that wraps this listener.
 * "Later" has no listener, so it only closes the dialog.
 */
package app.flashlight.core;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.evteren.flashlight.SettingsActivity.FeedbackPrompter;

public class RatingPromptListener implements DialogInterface.OnClickListener
{

    public final FeedbackPrompter owner;

    public RatingPromptListener(FeedbackPrompter listener) {
        this.owner = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        new AlertDialog.Builder(owner.outer)
                .setTitle("That's so cool")
                .setMessage("Would you like to let me know your encouragement by leaving in a positive review?")
                .setPositiveButton("Yes, of course", new ReviewConfirmListener(RatingPromptListener.this))
                .setNegativeButton("Later", null)
                .create()
                .show();
    }
}
