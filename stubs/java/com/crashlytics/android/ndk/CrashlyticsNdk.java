// Stand-in for Crashlytics NDK (com.crashlytics.sdk.android:crashlytics-ndk, not served): the
// native-crash kit. Nothing is reported here.
package com.crashlytics.android.ndk;

import io.fabric.sdk.android.Kit;

public class CrashlyticsNdk extends Kit {
}
