// Stand-in for Mobile Ads (com.google.android.gms:play-services-ads, whose served 19.0.1 lacks this
// API): why an ad did not load; its JSON adds "Response Info" (none here, nothing was fetched).
package com.google.android.gms.ads;

import org.json.JSONException;
import org.json.JSONObject;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    @Override
    JSONObject toJson() {
        JSONObject json = super.toJson();
        try {
            json.put("Response Info", "null");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }
}
