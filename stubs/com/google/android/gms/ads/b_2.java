package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the AdMob SDK (no ad network here): every load fails with no fill, posted on the main thread. */
public class b_2 {
    final com.google.android.gms.ads.a_2 adListener;

    b_2(com.google.android.gms.ads.a_2 adListener) {
        this.adListener = adListener;
    }

    public void a(c_2 request) {
        g.noFill(() -> {
            if (adListener != null) {
                adListener.a(AdRequest.ERROR_CODE_NO_FILL);
            }
        });
    }

    public static class a_2 {
        private com.google.android.gms.ads.a_2 adListener;

        public a_2(Context context, String adUnitId) {
        }

        public a_2 a(com.google.android.gms.ads.formats.g.a_2 loadedListener) {
            return this;
        }

        public a_2 a(com.google.android.gms.ads.formats.b_2 options) {
            return this;
        }

        public a_2 a(com.google.android.gms.ads.a_2 adListener) {
            this.adListener = adListener;
            return this;
        }

        public b_2 a() {
            return new b_2(adListener);
        }
    }
}
