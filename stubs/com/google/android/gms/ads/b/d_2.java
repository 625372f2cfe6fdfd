package com.google.android.gms.ads.b;

/** Stand-in for the AdMob SDK (no ad network here): every load fails with no fill, posted on the main thread. */
public interface d_2 {
    void Q();

    void a(b_2 reward);

    void b(int errorCode);

    void ba();

    void I();

    void J();

    void L();

    void R();
}
