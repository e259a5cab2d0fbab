/*
 * Function object that passes its stored Uri and its argument, cast to String, to
 * UriHelper.lookup.
 */
package unnamed;

import android.net.Uri;

final class UriLookupFunction implements uv2
{
    private final Uri uri;
    
    UriLookupFunction(final UriHelper uriHelper, final Uri uri) {
        this.uri = uri;
    }
    
    @Override
    public final Object a(final Object o) {
        return UriHelper.lookup(this.uri, (String)o);
    }
}
