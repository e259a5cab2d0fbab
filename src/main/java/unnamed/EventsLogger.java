package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The Facebook SDK's app events logger, as far as AppEventStore uses it.
 */
public final class EventsLogger {
    public static final Companion Companion = new Companion();

    private EventsLogger() {
    }

    public static final class Companion {
        private Companion() {
        }

        /** The device's anonymous id for app events, made once and kept in preferences. */
        public String fromContext(Context context) {
            SharedPreferences prefs = context.getSharedPreferences(
                    "com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE);
            String guid = prefs.getString("anonymousAppDeviceGUID", null);
            if (guid == null) {
                guid = "XZ" + UUID.randomUUID().toString();
                prefs.edit().putString("anonymousAppDeviceGUID", guid).apply();
            }
            return guid;
        }
    }
}
