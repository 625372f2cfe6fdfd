/*
 * Hides the native ad area when a load fails, so the "loading" placeholder does not stay on
 * screen; the error code is not used.
 */
package com.evrorex.aquariumphotoframes.Activity;

import android.view.View;

import com.google.android.gms.ads.AdListener;

/**
 * Hides the native ad area when no ad could be loaded.
 */
class NativeAdListener extends AdListener {
    final FramesActivity activity;

    NativeAdListener(FramesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        activity.adLoadingLayout.setVisibility(View.GONE);
    }
}
