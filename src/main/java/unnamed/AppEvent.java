package unnamed;

import java.io.Serializable;

/**
 * One app event of the Facebook SDK, as AppEventStore keeps it in its buffers.
 */
public final class AppEvent implements Serializable {
    private static final long serialVersionUID = 1L;
}
