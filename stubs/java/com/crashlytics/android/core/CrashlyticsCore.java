// Stand-in for Crashlytics (com.crashlytics.sdk.android, not served): the crash-reporting core
// kit. Nothing is reported here, so disabled(..) has nothing to switch off.
package com.crashlytics.android.core;

import io.fabric.sdk.android.Kit;

public class CrashlyticsCore extends Kit {
    public static class Builder {
        public Builder disabled(boolean isDisabled) {
            return this;
        }

        public CrashlyticsCore build() {
            return new CrashlyticsCore();
        }
    }
}
