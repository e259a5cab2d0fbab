// Stand-in for Mobile Ads (com.google.android.gms:play-services-ads, whose served 19.0.1 lacks this
// API): the state handed to OnInitializationCompleteListener. No ad adapters exist here.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
