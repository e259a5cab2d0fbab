package unnamed;

import android.net.Uri;

/**
 * Reads values out of uris for UriLookupFunction.
 */
final class UriHelper {
    private UriHelper() {
    }

    /** The value of the uri's query parameter named key, or null. */
    static Object lookup(Uri uri, String key) {
        return uri.getQueryParameter(key);
    }
}
