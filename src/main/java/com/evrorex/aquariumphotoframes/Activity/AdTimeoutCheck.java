/*
 * Runs on the splash handler after each timer tick. It shows the interstitial once it has loaded;
 * otherwise it stops waiting after the tick limit and leaves the splash screen.
 */
package com.evrorex.aquariumphotoframes.Activity;

class AdTimeoutCheck implements Runnable {
    final SplashTimerTask splashTimerTask;

    AdTimeoutCheck(SplashTimerTask splashTimerTask) {
        this.splashTimerTask = splashTimerTask;
    }

    @Override
    public void run() {
        // A loaded ad is shown and the timer stopped, with no navigation here. The timer null
        // check keeps a second pass from cancelling twice.
        if (SplashActivity.interstitialAd.isLoaded()) {
            SplashActivity.interstitialAd.show();
            if (this.splashTimerTask.activity.timer != null) {
                this.splashTimerTask.activity.timer.cancel();
                this.splashTimerTask.activity.timer = null;
                this.splashTimerTask.activity.timerTask.cancel();
                return;
            }
            return;
        }
        // stop waiting for the ad after 20 ticks
        if (this.splashTimerTask.activity.tickCount > 20) {
            if (this.splashTimerTask.activity.timer != null) {
                this.splashTimerTask.activity.timer.cancel();
                this.splashTimerTask.activity.timer = null;
                this.splashTimerTask.activity.timerTask.cancel();
            }
            this.splashTimerTask.activity.goToNextScreen();
        }
    }
}
