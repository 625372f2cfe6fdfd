package com.evrorex.aquariumphotoframes.Activity;

/**
 * Dismisses the progress dialog from Q() and b(int), and marks loading from a(...).
 */
class MainAdListener implements com.google.android.gms.ads.b.d_2 {
    final MainActivity activity;

    MainAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void Q() {
        activity.progressDialog.dismiss();
    }

    @Override
    public void a(com.google.android.gms.ads.b.b_2 arg0) {
        activity.isLoadingAd = true;
    }

    @Override
    public void b(int i) {
        activity.progressDialog.dismiss();
    }

    @Override
    public void ba() {
        // Shows the interstitial only when interstitialAd.ja() returns true.
        if (activity.interstitialAd.ja()) {
            activity.interstitialAd.show();
        }
    }

    @Override
    public void I() {

    }

    @Override
    public void J() {

    }

    @Override
    public void L() {

    }

    @Override
    public void R() {

    }
}
