package unnamed;

import com.facebook.internal.AttributionIdentifiers;

import java.util.ArrayList;
import java.util.List;

/**
 * The events gathered for one access token and app id pair. At most 1000 are kept; later ones
 * are dropped.
 */
public final class AppEventBuffer {
    private static final int MAX_ACCUMULATED_EVENTS = 1000;

    private final List<AppEvent> accumulatedEvents = new ArrayList<>();

    public AppEventBuffer(
            AttributionIdentifiers attributionIdentifiers, String anonymousAppDeviceGUID) {
    }

    public synchronized void addEvent(AppEvent event) {
        if (accumulatedEvents.size() < MAX_ACCUMULATED_EVENTS) {
            accumulatedEvents.add(event);
        }
    }

    public synchronized int getEventCount() {
        return accumulatedEvents.size();
    }
}
