/*
 * Singleton that, when initialize is called with a context, checks that the billing library's
 * Purchase class is present and that a billing client can be obtained. It then queries in-app
 * purchases. The query's callback logs the pending purchases together with the purchase history
 * and empties the pending list. Every method first asks CrashShield whether this object or class
 * is flagged and returns early if so, and passes any Throwable to CrashShield instead of letting
 * it propagate.
 */
package unnamed;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseCacheManager {
    public static final PurchaseCacheManager INSTANCE = new PurchaseCacheManager();

    private PurchaseCacheManager() {
    }

    /**
     * Logging comes before clear(); reversing the two steps would log an empty pending list.
     */
    private final void clearPurchaseCache() {
        if (CrashShield.isObjectCrashing(this))
            return;
        try {
            InAppPurchaseLogger inAppPurchaseLogger = InAppPurchaseLogger.INSTANCE;
            InAppPurchaseLogger.logPurchaseEvents(BillingManager.INSTANCE.getPendingPurchases(), BillingManager.INSTANCE.getPurchaseHistory());
            BillingManager.INSTANCE.getPendingPurchases().clear();
        } catch (Throwable throwable) {
            CrashShield.handleThrowable(throwable, this);
        }
    }

    public static final void initialize(Context context) {
        if (CrashShield.isObjectCrashing(PurchaseCacheManager.class))
            return;
        try {
            // A null context throws here. The catch below hands the exception to CrashShield, so
            // initialization ends without a query.
            Intrinsics.checkNotNullParameter(context, "context");
            ReflectionUtils reflectionUtils = ReflectionUtils.instance;
            // When the Purchase class cannot be found at runtime, initialization stops before any
            // billing call.
            if (ReflectionUtils.findClass("com.android.billingclient.api.Purchase") == null)
                return;
            BillingManager billingManager = BillingManager.INSTANCE.getClient(context);
            if (billingManager == null)
                return;
            // Nothing is queried unless the billing manager's enabled flag is set.
            if (BillingManager.INSTANCE.getEnabledFlag().get()) {
                InAppPurchaseLogger inAppPurchaseLogger = InAppPurchaseLogger.INSTANCE;
                // The result of shouldLogEvents chooses between queryPurchasesAsync and
                // queryPurchases. Both callbacks end in the same clearPurchaseCache.
                if (InAppPurchaseLogger.shouldLogEvents()) {
                    billingManager.queryPurchasesAsync("inapp", new Runnable() {
                        @Override
                        public void run() {
                            onInAppPurchaseAvailable();
                        }
                    });
                } else {
                    billingManager.queryPurchases("inapp", new Runnable() {
                        @Override
                        public void run() {
                            onInAppPurchaseUnavailable();
                        }
                    });
                }
            }
        } catch (Throwable throwable) {
            CrashShield.handleThrowable(throwable, PurchaseCacheManager.class);
        }
    }

    /**
     * Callback of the async query. Its body matches onInAppPurchaseUnavailable: both delegate to
     * the singleton's clearPurchaseCache under the same CrashShield guard.
     */
    private static final void onInAppPurchaseAvailable() {
        if (CrashShield.isObjectCrashing(PurchaseCacheManager.class))
            return;
        try {
            INSTANCE.clearPurchaseCache();
        } catch (Throwable throwable) {
            CrashShield.handleThrowable(throwable, PurchaseCacheManager.class);
        }
    }

    private static final void onInAppPurchaseUnavailable() {
        if (CrashShield.isObjectCrashing(PurchaseCacheManager.class))
            return;
        try {
            INSTANCE.clearPurchaseCache();
        } catch (Throwable throwable) {
            CrashShield.handleThrowable(throwable, PurchaseCacheManager.class);
        }
    }
}
