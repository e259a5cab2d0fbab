// Stand-in for the Facebook SDK (com.facebook.android:facebook-core, not served): SDK features are
// switched on by Facebook's server (gatekeepers); no server is reached here, so every feature keeps
// its default, which for in-app purchase logging is off.
package com.facebook.internal;

public final class FeatureManager {
    public enum Feature {
        IapLoggingLib2(false);

        final boolean enabledByDefault;

        Feature(boolean enabledByDefault) {
            this.enabledByDefault = enabledByDefault;
        }
    }

    public static boolean isEnabled(Feature feature) {
        return feature.enabledByDefault;
    }
}
