/*
 * Receives rewarded video events for the main screen and writes back into the activity's progress
 * dialog, reward flag and ad object; four of the eight callbacks are left empty.
 */
package com.evrorex.aquariumphotoframes.Activity;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

/**
 * Dismisses the progress dialog when the video ad opens or fails to load, and marks the reward.
 */
class MainAdListener implements RewardedVideoAdListener {
    final MainActivity activity;

    MainAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRewardedVideoAdOpened() {
        activity.progressDialog.dismiss();
    }

    @Override
    public void onRewarded(RewardItem reward) {
        activity.isRewarded = true;
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        activity.progressDialog.dismiss();
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // The ad is shown as soon as loading finishes, so the progress dialog stays up until
        // onRewardedVideoAdOpened or the failure callback dismisses it.
        if (activity.rewardedVideoAd.isLoaded()) {
            activity.rewardedVideoAd.show();
        }
    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }
}
