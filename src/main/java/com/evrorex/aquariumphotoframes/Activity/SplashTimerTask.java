/*
 * Timer task that counts ticks on the Timer thread and posts AdTimeoutCheck to the splash handler,
 * where the ad and navigation work runs.
 */
package com.evrorex.aquariumphotoframes.Activity;

import java.util.TimerTask;

class SplashTimerTask extends TimerTask {
    final SplashActivity activity;

    SplashTimerTask(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void run() {
        this.activity.tickCount = this.activity.tickCount + 1;
        this.activity.handler.post(new AdTimeoutCheck(this));
    }
}
