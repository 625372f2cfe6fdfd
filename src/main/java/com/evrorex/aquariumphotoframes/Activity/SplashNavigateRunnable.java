/*
 * Runnable that calls SplashActivity.goToNextScreen when run, so navigation can be posted to a
 * handler.
 */
package com.evrorex.aquariumphotoframes.Activity;

class SplashNavigateRunnable implements Runnable {
    final SplashActivity activity;

    SplashNavigateRunnable(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void run() {
        this.activity.goToNextScreen();
    }
}
