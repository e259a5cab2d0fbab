package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.facebook.FacebookSdk;

import org.json.JSONObject;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Logs in-app purchases for the Facebook SDK: each purchase once, with its sku details. There is
 * no Facebook server here, so the log is the device log.
 */
final class InAppPurchaseLogger {
    static final InAppPurchaseLogger INSTANCE = new InAppPurchaseLogger();

    private static final String PREFERENCES = "com.facebook.internal.SKU_DETAILS";
    private static final String LAST_QUERY_TIME = "LAST_QUERY_PURCHASE_HISTORY_TIME";
    private static final Set<String> loggedPurchases = ConcurrentHashMap.newKeySet();

    private InAppPurchaseLogger() {
    }

    /** True at most once a day: then the purchase history is queried rather than the purchases. */
    static boolean shouldLogEvents() {
        SharedPreferences prefs = FacebookSdk.getApplicationContext()
                .getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        long now = System.currentTimeMillis() / 1000L;
        long last = prefs.getLong(LAST_QUERY_TIME, 0L);
        if (last != 0L && now - last < 24 * 60 * 60) {
            return false;
        }
        prefs.edit().putLong(LAST_QUERY_TIME, now).apply();
        return true;
    }

    static void logPurchaseEvents(
            Map<String, JSONObject> purchases, Map<String, JSONObject> skuDetails) {
        for (Map.Entry<String, JSONObject> purchase : purchases.entrySet()) {
            if (loggedPurchases.add(purchase.getKey())) {
                Log.i("InAppPurchaseLogger", "purchase " + purchase.getValue()
                        + ", details " + skuDetails.get(purchase.getKey()));
            }
        }
    }
}
