package com.google.android.gms.ads;

/** Stand-in for the AdMob SDK (no ad network here): every load fails with no fill, posted on the main thread. */
public class k {
    public static class a_2 {
        public a_2 a(boolean startMuted) {
            return this;
        }

        public k a() {
            return new k();
        }
    }
}
