package com.google.android.gms.ads.b;

/** Stand-in for the AdMob SDK (no ad network here): every load fails with no fill, posted on the main thread. */
public interface b_2 {
}
