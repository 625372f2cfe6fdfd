package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

/** Stand-in for the AdMob SDK (no ad network here): every load fails with no fill, posted on the main thread. */
public class MobileAds {
    /**
     * Does nothing here; AdMob's initialize sets up the SDK.
     */
    public static void initialize(Context context, String appId) {
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd();
    }

    /** Runs the failure callback on the main thread, as a real failed load would arrive. */
    public static void noFill(Runnable callback) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(callback);
    }
}
