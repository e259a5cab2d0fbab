/*
 * Groups app events into one AppEventBuffer per AccessTokenAppIdPair, held in a map that every
 * public method reads or writes under the instance lock. addEvent and addPersistedEvents route
 * each event through getOrCreateEventBuffer, which creates a buffer lazily from the application
 * context's attribution identifiers. When those identifiers are unavailable, the events for that
 * key are dropped rather than queued. getEventCount sums the counts across all buffers.
 */
package unnamed;

import android.content.Context;

import com.facebook.FacebookSdk;
import com.facebook.internal.AttributionIdentifiers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppEventStore {

    private final HashMap<AccessTokenAppIdPair, AppEventBuffer> eventBuffers =
            new HashMap<>();

    /**
     * Returns the existing buffer for the key, or builds a new one. It returns null only when no
     * buffer exists yet and the attribution identifiers lookup returns null, and in that case
     * nothing is stored.
     */
    private synchronized AppEventBuffer getOrCreateEventBuffer(
            AccessTokenAppIdPair accessTokenAppIdPair) {
        AppEventBuffer eventBuffer = eventBuffers.get(accessTokenAppIdPair);
        if (eventBuffer == null) {

            FacebookSdk sdk = FacebookSdk.INSTANCE;
            Context context = FacebookSdk.getApplicationContext();

            AttributionIdentifiers fetchedApp =
                    AttributionIdentifiers.Companion.getAttributionIdentifiers(context);
            if (fetchedApp != null) {
                eventBuffer = new AppEventBuffer(fetchedApp, EventsLogger.Companion.fromContext(context));
            }

        }
        // Putting an existing buffer back replaces it with the same instance, so the map gains an
        // entry only when a buffer is first created.
        if (eventBuffer != null) {
            eventBuffers.put(accessTokenAppIdPair, eventBuffer);
        } else {
            return null;
        }
        return eventBuffer;
    }

    public final synchronized void addEvent(
            AccessTokenAppIdPair accessTokenAppIdPair, AppEvent appEvent) {
        AppEventBuffer eventBuffer = getOrCreateEventBuffer(accessTokenAppIdPair);
        if (eventBuffer != null) {
            eventBuffer.addEvent(appEvent);
        }
    }

    public final synchronized void addPersistedEvents(PersistedEvents persistedEvents) {
        if (persistedEvents == null) {
            return;
        }
        // Each persisted key gets its own buffer lookup; if that lookup yields null, all of that
        // key's events are skipped while the other keys still load.
        for (Map.Entry<AccessTokenAppIdPair, List<AppEvent>> entry : persistedEvents.entrySet()) {
            AppEventBuffer buffer = getOrCreateEventBuffer(entry.getKey());
            if (buffer != null) {
                for (AppEvent event : entry.getValue()) {
                    buffer.addEvent(event);
                }
            }
        }
    }

    public final synchronized AppEventBuffer getEventBuffer(
            AccessTokenAppIdPair accessTokenAppIdPair) {
        return eventBuffers.get(accessTokenAppIdPair);
    }

    public final synchronized int getEventCount() {
        int count = 0;
        for (AppEventBuffer accessTokenAppEventMap : eventBuffers.values()) {
            count += accessTokenAppEventMap.getEventCount();
        }
        return count;
    }

    /**
     * HashMap.keySet is a view backed by the map rather than a snapshot, so callers see later
     * additions and removals.
     */
    public final synchronized Set<AccessTokenAppIdPair> getAccessTokenAppIdPairs() {
        Set<AccessTokenAppIdPair> keySet = eventBuffers.keySet();
        return keySet;
    }
}
