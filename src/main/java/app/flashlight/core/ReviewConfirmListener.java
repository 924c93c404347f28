/*
 * Answers the rating prompt's positive button by opening the store listing for the running
 * package, started from the activity reached through owner.owner.outer.
 */
package app.flashlight.core;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * The review prompt's "Yes": opens this app's store page.
 */
public class ReviewConfirmListener implements DialogInterface.OnClickListener
{
    public final RatingPromptListener owner;

    public ReviewConfirmListener(RatingPromptListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // getPackageName supplies the id parameter, so the page always follows the installed
        // package rather than a fixed id.
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + owner.owner.outer.getPackageName()));
        owner.owner.outer.startActivity(intent);
    }
}
