package unnamed;

import com.facebook.internal.AttributionIdentifiers;

import java.util.ArrayList;
import java.util.List;

/**
 * The events gathered for one access token and app id pair, with the device's attribution
 * identifiers and anonymous id. At most 1000 are kept; later ones are counted as skipped.
 */
public final class AppEventBuffer {
    private static final int MAX_ACCUMULATED_EVENTS = 1000;

    private final AttributionIdentifiers attributionIdentifiers;
    private final String anonymousAppDeviceGUID;
    private final List<AppEvent> accumulatedEvents = new ArrayList<>();
    private int numSkippedEventsDueToFullBuffer;

    public AppEventBuffer(
            AttributionIdentifiers attributionIdentifiers, String anonymousAppDeviceGUID) {
        this.attributionIdentifiers = attributionIdentifiers;
        this.anonymousAppDeviceGUID = anonymousAppDeviceGUID;
    }

    public synchronized void addEvent(AppEvent event) {
        if (accumulatedEvents.size() >= MAX_ACCUMULATED_EVENTS) {
            numSkippedEventsDueToFullBuffer++;
        } else {
            accumulatedEvents.add(event);
        }
    }

    public synchronized int getEventCount() {
        return accumulatedEvents.size();
    }
}
