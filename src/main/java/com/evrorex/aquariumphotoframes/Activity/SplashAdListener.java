package com.evrorex.aquariumphotoframes.Activity;

class SplashAdListener extends com.google.android.gms.ads.a_2 {
    final SplashActivity activity;

    SplashAdListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void a(int i) {
        super.a(i);
    }

    @Override
    public void d() {
        super.d();
    }

    @Override
    public void a() {
        // Drops the static reference held by SplashActivity, then leaves the splash screen.
        SplashActivity.interstitialAd = null;
        this.activity.goToNextScreen();
    }
}
