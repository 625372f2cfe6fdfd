/*
 * Starts PhotoChooseActivity when the interstitial is closed; this listener overrides no other ad
 * callback.
 */
package com.evrorex.aquariumphotoframes.Activity;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

/**
 * Opens the photo chooser once the interstitial shown for a frame tap is closed.
 */
class FramesAdListener extends AdListener {
    final FramesActivity activity;

    FramesAdListener(FramesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.startActivity(new Intent(activity, PhotoChooseActivity.class));
    }
}
