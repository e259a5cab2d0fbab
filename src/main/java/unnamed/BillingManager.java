package unnamed;

import android.content.Context;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The Facebook SDK's wrapper around the store's billing client, as PurchaseCacheManager uses it.
 * No store is reached here: the connected flag stays false and queries bring back no purchases,
 * so the purchase maps keep what they hold.
 */
final class BillingManager {
    static final BillingManager INSTANCE = new BillingManager();

    private final AtomicBoolean enabledFlag = new AtomicBoolean(false);
    private final Map<String, JSONObject> pendingPurchases = new ConcurrentHashMap<>();
    private final Map<String, JSONObject> purchaseHistory = new ConcurrentHashMap<>();

    private BillingManager() {
    }

    BillingManager getClient(Context context) {
        return this;
    }

    /** True once connected to the store. */
    AtomicBoolean getEnabledFlag() {
        return enabledFlag;
    }

    Map<String, JSONObject> getPendingPurchases() {
        return pendingPurchases;
    }

    Map<String, JSONObject> getPurchaseHistory() {
        return purchaseHistory;
    }

    /** Asks the store for the purchase history of the sku type, then runs onDone. */
    void queryPurchasesAsync(String skuType, Runnable onDone) {
        onDone.run();
    }

    /** Asks the store for the current purchases of the sku type, then runs onDone. */
    void queryPurchases(String skuType, Runnable onDone) {
        onDone.run();
    }
}
