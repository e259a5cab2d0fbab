/*
 * Callbacks the host supplies to store a dismissed step and send click or view reports.
 */
package com.landeria.library.flow;

import java.util.Map;

public interface FlowInteface {
    void saveAdsLocal(ActiveStepInfo stepInfo);

    void trackClick(Map<String, Object> request);

    void trackView(Map<String, Object> request);
}
