package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the AdMob SDK (no ad network here): every load fails with no fill, posted on the main thread. */
public class g {
    public static void a(Context context, String appId) {
    }

    public static com.google.android.gms.ads.b.c_2 a(Context context) {
        return new com.google.android.gms.ads.b.c_2();
    }

    /** Runs the failure callback on the main thread, as a real failed load would arrive. */
    public static void noFill(Runnable callback) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(callback);
    }
}
