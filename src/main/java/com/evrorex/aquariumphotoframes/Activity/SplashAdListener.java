/*
 * Interstitial listener for the splash screen: closing the ad clears the static
 * SplashActivity.interstitialAd and moves on to the next screen.
 */
package com.evrorex.aquariumphotoframes.Activity;

import com.google.android.gms.ads.AdListener;

class SplashAdListener extends AdListener {
    final SplashActivity activity;

    SplashAdListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onAdFailedToLoad(int i) {
        // A failed load only delegates, so the tick limit in AdTimeoutCheck ends the wait.
        super.onAdFailedToLoad(i);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
    }

    @Override
    public void onAdClosed() {
        SplashActivity.interstitialAd = null;
        this.activity.goToNextScreen();
    }
}
