package com.google.android.gms.ads.formats;

/** Stand-in for the AdMob SDK (no ad network here): every load fails with no fill, posted on the main thread. */
public class b_2 {
    public static class a_2 {
        public a_2 a(com.google.android.gms.ads.k videoOptions) {
            return this;
        }

        public b_2 a() {
            return new b_2();
        }
    }
}
