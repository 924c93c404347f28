/*
 * Handles the outcome of a load: a shows a failure toast, and b takes the loaded object, attaches
 * a RewardedAdCallback and a RewardedAdWrapper, and shows it on the owner's outer
 * SettingsActivity. Both attached objects point back at this listener to reach the activity.
 */
package app.flashlight.core;

import android.os.RemoteException;
import android.widget.Toast;

import c.d.b.a.e.a.h8;
import c.d.b.a.e.a.n8;
import c.d.b.a.e.a.t8;
import c.d.b.a.e.a.x8;

import com.evteren.flashlight.SettingsActivity;
import com.evteren.flashlight.SettingsActivity.RewardedAdLoader;

public class RewardedAdLoadListener extends c.d.b.a.a.d_2
{
    public final RewardedAdLoader owner;

    public RewardedAdLoadListener(RewardedAdLoader owner) {
        this.owner = owner;
    }

    @Override
    public void a(c.d.b.a.a.m loadAdError)
    {
        Toast.makeText(owner.outer, "Rewarded Ad Failed to Load !!!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void b(Object o)
    {
        // The argument must be an n8, or this cast throws ClassCastException before any toast
        // appears.
        n8 mRewardedAd = (n8) o;

        Toast.makeText(owner.outer, "Rewarded Ad loading", Toast.LENGTH_SHORT).show();

        RewardedAdCallback fullScreenContentCallback = new RewardedAdCallback(RewardedAdLoadListener.this);

        t8 serverSideVerificationOptions = mRewardedAd.c_4;
        serverSideVerificationOptions.a = fullScreenContentCallback;

        RewardedAdWrapper onUserEarnedRewardListener = new RewardedAdWrapper(RewardedAdLoadListener.this);
        // Both listeners are stored on the same c_4 object that is later passed to p, so these
        // assignments must come before that call.
        serverSideVerificationOptions.b_3 = onUserEarnedRewardListener;

        SettingsActivity activityContext = owner.outer;
        // A null activity is only logged; execution carries on and wraps the null in the b_2
        // below.
        if (activityContext == null)
            x8.d("The activity for show is null, will proceed with show using the context provided when loading the ad.");

        try
        {
            h8 remoteAd = mRewardedAd.a;
            // When field a is null nothing is shown and no error is reported. A RemoteException
            // from either call is caught and logged.
            if (remoteAd != null)
            {
                remoteAd.p(mRewardedAd.c_4);
                mRewardedAd.a.o(new c.d.b.a.c.b_2(activityContext));
            }
        }
        catch (RemoteException remoteException)
        {
            x8.g("#007 Could not call remote method.", remoteException);
        }
    }
}
