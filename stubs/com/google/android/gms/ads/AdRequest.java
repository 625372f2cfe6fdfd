package com.google.android.gms.ads;

/** Stand-in for the AdMob SDK (no ad network here): every load fails with no fill, posted on the main thread. */
public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
