package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;

/**
 * Wraps an ads result object; {@link #loadAd} starts a new request through the ads SDK.
 */
public class AdRequester {

    /**
     * A null adConfiguration is passed to the loader as null. The request's outcome is delivered
     * to callback.
     */
    public static void loadAd(@NonNull Context context, @NonNull AdFormat adRequest,
                              AdRequest adConfiguration, @NonNull InitCallback callback) {
        oc0 loader = new oc0(context, adRequest, adConfiguration);
        loader.b(callback);
    }

    /** Returns the string held by the wrapped object. */
    @NonNull
    public String getAdUnitId() {
        return adRequester.a();
    }

    /**
     * Wraps the given ads object. getAdUnitId reads its string from it.
     */
    public AdRequester(lv adRequester) {
        this.adRequester = adRequester;
    }

    private final lv adRequester;
}
