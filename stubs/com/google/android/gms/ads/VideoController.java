package com.google.android.gms.ads;

/** Stand-in for the AdMob SDK (no ad network here): every load fails with no fill, posted on the main thread. */
public abstract class VideoController {
    public abstract void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks);

    public abstract boolean hasVideoContent();

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
