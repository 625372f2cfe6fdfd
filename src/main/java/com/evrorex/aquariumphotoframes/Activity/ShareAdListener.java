package com.evrorex.aquariumphotoframes.Activity;

import com.google.android.gms.ads.AdListener;

/**
 * Finishes the share activity when the interstitial is closed; the other callbacks do nothing.
 */
class ShareAdListener extends AdListener {
    final ShareActivity activity;

    ShareAdListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.finish();
    }

    @Override
    public void onAdFailedToLoad(int i) {
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdClicked() {
    }
}
