package com.evrorex.aquariumphotoframes.Activity;

/**
 * Overrides a() only to defer to the superclass, adding no behaviour.
 */
class FramesAdListener2 extends com.google.android.gms.ads.j.a_2 {
    final FramesActivity activity;

    FramesAdListener2(FramesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        super.a();
    }
}
