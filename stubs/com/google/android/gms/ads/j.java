package com.google.android.gms.ads;

/** Stand-in for the AdMob SDK (no ad network here): every load fails with no fill, posted on the main thread. */
public abstract class j {
    public abstract void a(a_2 callbacks);

    public abstract boolean a();

    public abstract static class a_2 {
        public void a() {
        }
    }
}
