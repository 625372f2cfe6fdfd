package com.google.android.gms.ads;

/** Stand-in for the AdMob SDK (no ad network here): every load fails with no fill, posted on the main thread. */
public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }

    public void onAdClicked() {
    }
}
