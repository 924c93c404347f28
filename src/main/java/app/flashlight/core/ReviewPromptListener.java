/*
 * On any click, opens a second dialog on the owner's outer activity asking about issues or
 * suggestions. "Yes, of course" passes control to a FeedbackConfirmListener that wraps this
 * listener. "Later" has no listener, so it only closes the dialog.
 */
package app.flashlight.core;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.evteren.flashlight.SettingsActivity.FeedbackPrompter;

public class ReviewPromptListener implements DialogInterface.OnClickListener
{

    public final FeedbackPrompter owner;

    public ReviewPromptListener(FeedbackPrompter listener) {
        this.owner = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        new AlertDialog.Builder(owner.outer)
                .setTitle("Thanks for letting me know ...")
                .setMessage("Would you like to let me know about any issues you faced or about any suggestions to improve this app?")
                .setPositiveButton("Yes, of course", new FeedbackConfirmListener(ReviewPromptListener.this))
                .setNegativeButton("Later", null)
                .create()
                .show();
    }
}
