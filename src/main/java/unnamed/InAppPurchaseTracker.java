package unnamed;

/**
 * The Facebook SDK's purchase tracking for apps on Play's old in-app billing service (billing
 * library 1). That service's interface (IInAppBillingService) is not in this app, so there is
 * nothing to track.
 */
final class InAppPurchaseTracker {

    private InAppPurchaseTracker() {
    }

    static void startTracking() {
    }
}
