package unnamed;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;

/**
 * The ads SDK's query-info generator behind AdRequester.loadAd. The query for an ad request comes
 * from Play services' ad server, which is not reached here, so generation reports failure.
 */
public final class oc0 {
    private final AdFormat format;

    public oc0(Context context, AdFormat format, AdRequest request) {
        this.format = format;
    }

    public void b(InitCallback callback) {
        callback.onFailure("No query info for " + format + " ads: the ad server is not reached");
    }
}
