package com.google.android.gms.ads.formats;

import java.util.List;

/** Stand-in for the AdMob SDK (no ad network here): every load fails with no fill, posted on the main thread. */
public abstract class g {
    public abstract String a();

    public abstract String b();

    public abstract String c();

    public abstract String d();

    public abstract com.google.android.gms.ads.formats.a_2.b_2 e();

    public abstract List<com.google.android.gms.ads.formats.a_2.b_2> f();

    public abstract String g();

    public abstract Double h();

    public abstract String i();

    public abstract com.google.android.gms.ads.j j();

    public interface a_2 {
        void a(g nativeAd);
    }
}
