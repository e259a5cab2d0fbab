package com.landeria.library.ads;

import java.util.Map;

/**
 * Callbacks from the promo views (AdsView, DialogAds, FlowView): a clicked promo to remember, and
 * the tracking bodies of a click or a view.
 */
public interface AdsInteface {
    void saveAdsLocal(Ads ads);

    void trackClick(Map<String, Object> request);

    void trackView(Map<String, Object> request);
}
