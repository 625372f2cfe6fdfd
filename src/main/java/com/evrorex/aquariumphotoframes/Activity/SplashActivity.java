/*
 * Opens MainActivity once, by one of two paths. When online it starts loading a static
 * interstitial and a timer that ticks every 250 ms, with the ad listener and the timer task
 * deciding when to continue. When offline it posts SplashNavigateRunnable after 2000 ms. All
 * routes end in goToNextScreen(), whose isFinishing() guard makes calls after the first do
 * nothing.
 */
package com.evrorex.aquariumphotoframes.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.evrorex.aquariumphotoframes.R;
import com.evrorex.aquariumphotoframes.Utility.AppUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Launcher screen. Online it waits for the interstitial (SplashTimerTask ticks, AdTimeoutCheck
 * decides); offline it moves on after a short delay.
 */
public class SplashActivity extends AppCompatActivity {

    static InterstitialAd interstitialAd;
    Timer timer;
    TimerTask timerTask;
    /**
     * Counts the timer's ticks.
     */
    int tickCount;
    final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        if (AppUtils.isOnline(this)) {
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
            interstitialAd.setAdListener(new SplashAdListener(this));
            interstitialAd.loadAd(new AdRequest.Builder().build());

            timer = new Timer();
            timerTask = new SplashTimerTask(this);
            // The first tick comes after 250 ms, then one every 250 ms on java.util.Timer's own
            // background thread, not the UI thread.
            timer.scheduleAtFixedRate(timerTask, 250, 250);
        } else {
            handler.postDelayed(new SplashNavigateRunnable(this), 2000);
        }
    }

    /** Opens the main screen once, whichever of the ad, the timeout or the delay comes first. */
    void goToNextScreen() {
        // The first call runs finish(), so later calls from the ad, the timer or the delay return
        // here.
        if (isFinishing()) {
            return;
        }
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
