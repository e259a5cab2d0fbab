package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The Facebook SDK's purchase tracking for apps on Play's old in-app billing service (billing
 * library 1). It starts once, and only where that service's interface is present.
 */
final class InAppPurchaseTracker {
    private static final AtomicBoolean started = new AtomicBoolean(false);

    private InAppPurchaseTracker() {
    }

    static void startTracking() {
        String serviceStub = "com.android.vending.billing.IInAppBillingService$Stub";
        if (ReflectionUtils.findClass(serviceStub) == null) {
            return;
        }
        started.set(true);
    }
}
