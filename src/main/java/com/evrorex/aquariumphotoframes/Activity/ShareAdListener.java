package com.evrorex.aquariumphotoframes.Activity;

/**
 * Finishes the share activity when a() is called; the other callbacks do nothing.
 */
class ShareAdListener extends com.google.android.gms.ads.a_2 {
    final ShareActivity activity;

    ShareAdListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.finish();
    }

    @Override
    public void a(int i) {
    }

    @Override
    public void c() {
    }

    @Override
    public void d() {
    }

    @Override
    public void e() {
    }
}
