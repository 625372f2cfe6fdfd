package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the AdMob SDK (no ad network here): every load fails with no fill, posted on the main thread. */
public class f {
    private a_2 listener;

    public f(Context context) {
    }

    public void a(String adUnitId) {
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    public void a(c_2 request) {
        g.noFill(() -> {
            if (listener != null) {
                listener.a(AdRequest.ERROR_CODE_NO_FILL);
            }
        });
    }

    public boolean b() {
        return false;
    }

    public void c() {
    }
}
