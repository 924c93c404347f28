/*
 * Answers the feedback prompt's positive button by starting a mail draft with a fixed subject. It
 * is launched from the activity reached through owner.owner.outer, which the tests show is the
 * settings screen.
 */
package app.flashlight.core;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * The feedback prompt's "Yes": opens a mail draft for the feedback.
 */
public class FeedbackConfirmListener implements DialogInterface.OnClickListener
{
    public final ReviewPromptListener owner;

    public FeedbackConfirmListener(ReviewPromptListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // A bare mailto: leaves the recipient empty for the mail app to fill.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback: Flashlight (with Shake)");
        owner.owner.outer.startActivity(intent);
    }
}
