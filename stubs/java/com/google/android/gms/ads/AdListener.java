// Stand-in for Mobile Ads (com.google.android.gms:play-services-ads, whose served 19.0.1 lacks this
// API): banner events; every method does nothing unless overridden. Here only
// onAdFailedToLoad is ever called, since no ad is fetched.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
