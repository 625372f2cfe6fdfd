package com.google.android.gms.ads.b;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.g;

/** Stand-in for the AdMob SDK (no ad network here): every load fails with no fill, posted on the main thread. */
public class c_2 {
    private d_2 listener;

    public void a(d_2 listener) {
        this.listener = listener;
    }

    public void a(String adUnitId, AdRequest request) {
        g.noFill(() -> {
            if (listener != null) {
                listener.b(AdRequest.ERROR_CODE_NO_FILL);
            }
        });
    }

    public boolean ja() {
        return false;
    }

    public void show() {
    }
}
