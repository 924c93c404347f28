/*
 * Only keeps the RewardedAdLoadListener it was built with; it has no behavior of its own.
 */
package app.flashlight.core;

public class RewardedAdWrapper
{

    public final RewardedAdLoadListener owner;

    public RewardedAdWrapper(RewardedAdLoadListener owner) {
        this.owner = owner;
    }
}
