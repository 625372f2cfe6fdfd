package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

/** Stand-in for the AdMob SDK (no ad network here): every load fails with no fill, posted on the main thread. */
public abstract class a_2 {
    public abstract static class b_2 {
        public abstract Drawable a();
    }
}
