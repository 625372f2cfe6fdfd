package com.evrorex.aquariumphotoframes.Activity;

import android.content.Intent;

/**
 * Opens the photo chooser once the interstitial shown for a frame tap is closed.
 */
class FramesAdListener extends com.google.android.gms.ads.a_2 {
    final FramesActivity activity;

    FramesAdListener(FramesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.startActivity(new Intent(activity, PhotoChooseActivity.class));
    }
}
