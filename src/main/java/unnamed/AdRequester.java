package unnamed;

import android.content.Context;

import androidx.annotation.RecentlyNonNull;

/**
 * Wraps an ads result object; {@link #loadAd} starts a new request through the ads SDK.
 */
public class AdRequester {

    /**
     * A null adConfiguration is passed to the loader as null. The request's outcome is delivered
     * to callback.
     */
    public static void loadAd(@RecentlyNonNull Context context, @RecentlyNonNull com.google.android.gms.ads.b adRequest,
                              com.google.android.gms.ads.f adConfiguration, @RecentlyNonNull InitCallback callback) {
        com.google.android.gms.internal.ads.oc0 loader = new com.google.android.gms.internal.ads.oc0(context, adRequest,
                adConfiguration == null ? null : adConfiguration.a());
        loader.b(callback);
    }

    /** Returns the string held by the wrapped object. */
    @RecentlyNonNull
    public String getAdUnitId() {
        return adRequester.a();
    }

    /**
     * Wraps the given ads object. getAdUnitId reads its string from it.
     */
    public AdRequester(com.google.android.gms.internal.ads.lv adRequester) {
        this.adRequester = adRequester;
    }

    private final com.google.android.gms.internal.ads.lv adRequester;
}
