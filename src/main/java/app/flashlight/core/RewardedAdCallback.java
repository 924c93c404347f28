/*
 * Logs under the tag "TAG" in each of its three overridden methods. Method b also shows a short
 * toast, reaching the activity through two links: this callback's owner, then that listener's
 * owner's outer activity.
 */
package app.flashlight.core;

import android.util.Log;
import android.widget.Toast;

public class RewardedAdCallback extends c.d.b.a.a.l
{
    public final RewardedAdLoadListener owner;

    public RewardedAdCallback(RewardedAdLoadListener owner) {
        this.owner = owner;
    }

    @Override
    public void a()
    {
        Log.d("TAG", "Ad was dismissed.");
    }

    @Override
    public void b(c.d.b.a.a.a_2 adError)
    {
        Log.d("TAG", "Ad failed to show.");
        Toast.makeText(owner.owner.outer, "Failed to Display Rewarded ad !!!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void c()
    {
        Log.d("TAG", "Ad was shown.");
    }
}
