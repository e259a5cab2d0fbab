/*
 * Once enabled, either initializes PurchaseCacheManager or calls
 * InAppPurchaseTracker.startTracking, chosen by the app's billing library version and a feature
 * flag. enable sets a shared flag and calls startIfAvailable, which does nothing until that flag
 * is set. Every method first asks CrashShield whether it is marked as crashing and hands thrown
 * errors to CrashShield instead of propagating them.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.facebook.FacebookSdk;
import com.facebook.internal.FeatureManager;

import kotlin.text.StringsKt;

import java.util.concurrent.atomic.AtomicBoolean;

public final class InAppPurchaseManager {

    public static final InAppPurchaseManager instance = new InAppPurchaseManager();

    private static final AtomicBoolean enabled = new AtomicBoolean(false);

    private InAppPurchaseManager() {
    }

    public static final void enable() {
        if (CrashShield.isObjectCrashing(InAppPurchaseManager.class)) {
            return;
        }

        try {
            enabled.set(true);
            startIfAvailable();
        } catch (Throwable t) {
            CrashShield.handleThrowable(t, InAppPurchaseManager.class);
        }
    }

    public static final void startIfAvailable() {
        if (CrashShield.isObjectCrashing(InAppPurchaseManager.class)) {
            return;
        }

        try {
            if (enabled.get()) {
                // PurchaseCacheManager is used only when the billing library major version is 2 or
                // more and IapLoggingLib2 is enabled; every other case falls through to
                // InAppPurchaseTracker.
                if (InAppPurchaseManager.instance.isBillingAvailable()) {
                    FeatureManager.Feature iapFeature = FeatureManager.Feature.IapLoggingLib2;
                    if (FeatureManager.isEnabled(iapFeature)) {
                        PurchaseCacheManager.initialize(FacebookSdk.getApplicationContext());
                        return;
                    }
                }

                InAppPurchaseTracker.startTracking();
            }
        } catch (Throwable t) {
            CrashShield.handleThrowable(t, InAppPurchaseManager.class);
        }
    }

    private final boolean isBillingAvailable() {
        if (CrashShield.isObjectCrashing(this)) {
            return false;
        }

        try {
            Context context = FacebookSdk.getApplicationContext();
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo =
                packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (applicationInfo != null) {
                // The version is read from the application's manifest meta-data; a missing key
                // returns false.
                String versionName = applicationInfo.metaData.getString("com.google.android.play.billingclient.version");
                if (versionName == null) {
                    return false;
                }
                // Only the part before the first dot is parsed: "5.0.1" gives 5 and returns true,
                // "1.2" gives 1 and returns false; a non-numeric part throws
                // NumberFormatException, which the Exception catch turns into false.
                String mainVersion = (String) StringsKt.split(versionName, new String[]{"."}, false, 3).get(0);
                final int number = Integer.parseInt(mainVersion);
                if (number >= 2) {
                    return true;
                }
            }
        } catch (Exception ignored) {
        } catch (Throwable e) {
            CrashShield.handleThrowable(e, this);
        }
        return false;
    }
}
