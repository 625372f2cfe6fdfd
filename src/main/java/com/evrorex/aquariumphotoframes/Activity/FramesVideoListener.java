/*
 * Holds a FramesActivity and forwards the video-end callback to the default behaviour, adding
 * nothing of its own.
 */
package com.evrorex.aquariumphotoframes.Activity;

import com.google.android.gms.ads.VideoController;

/**
 * Overrides onVideoEnd() only to defer to the superclass, adding no behaviour.
 */
class FramesVideoListener extends VideoController.VideoLifecycleCallbacks {
    final FramesActivity activity;

    FramesVideoListener(FramesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
