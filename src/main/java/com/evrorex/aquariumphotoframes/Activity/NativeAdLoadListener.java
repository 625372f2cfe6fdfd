/*
 * When a native ad arrives, inflates the ad layout and lets FramesActivity fill it. It then swaps
 * the result into adLoadingLayout in place of whatever was there before.
 */
package com.evrorex.aquariumphotoframes.Activity;

import com.evrorex.aquariumphotoframes.R;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Shows a loaded native ad in place of the "Ad Loading" area.
 */
class NativeAdLoadListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final FramesActivity activity;

    NativeAdLoadListener(FramesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        // With a null parent, the root's layout_ attributes are not applied; the container's
        // defaults are used when it is added.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                .inflate(R.layout.ad_unified, null);
        activity.populateNativeAdView(nativeAd, adView);
        // Removing the placeholder and any earlier ad first keeps exactly one ad in the area.
        activity.adLoadingLayout.removeAllViews();
        activity.adLoadingLayout.addView(adView);
    }
}
