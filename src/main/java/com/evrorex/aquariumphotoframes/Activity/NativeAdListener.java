package com.evrorex.aquariumphotoframes.Activity;

import android.view.View;

/**
 * Hides the native ad area when no ad could be loaded.
 */
class NativeAdListener extends com.google.android.gms.ads.a_2 {
    final FramesActivity activity;

    NativeAdListener(FramesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int errorCode) {
        activity.adLoadingLayout.setVisibility(View.GONE);
    }
}
