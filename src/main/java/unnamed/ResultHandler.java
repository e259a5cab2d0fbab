/*
 * Callback interface that takes a transport context, an internal event and a schedule callback,
 * with no return value.
 */
package unnamed;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;

public interface ResultHandler {
    void handle(final TransportContext p0, final EventInternal p1, final TransportScheduleCallback p2);
}
