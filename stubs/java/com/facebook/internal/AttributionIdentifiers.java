// Stand-in for the Facebook SDK (com.facebook.android:facebook-core, not served): the device's
// identifiers for ad attribution. The Facebook app that would hand out an attribution id is not
// asked here, and the app reads none of them.
package com.facebook.internal;

import android.content.Context;

public final class AttributionIdentifiers {
    public static final Companion Companion = new Companion();

    private AttributionIdentifiers() {
    }

    public static final class Companion {
        private Companion() {
        }

        public AttributionIdentifiers getAttributionIdentifiers(Context context) {
            return new AttributionIdentifiers();
        }
    }
}
