package com.google.android.gms.ads.reward;

/** Stand-in for the AdMob SDK (no ad network here): every load fails with no fill, posted on the main thread. */
public interface RewardItem {
}
