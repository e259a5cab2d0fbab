// Stand-in for Mobile Ads (com.google.android.gms:play-services-ads, whose served 19.0.1 lacks this
// API): the outcome of InterstitialAd.load; every method does nothing unless overridden.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
