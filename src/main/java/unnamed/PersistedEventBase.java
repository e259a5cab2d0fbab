package unnamed;

import com.google.android.datatransport.runtime.EventInternal;

/**
 * A stored event with its row id and transport context; PersistedEvent is the value
 * implementation.
 */
abstract class PersistedEventBase {
  public abstract long getId();

  public abstract TransportContext getTransportContext();

  public abstract EventInternal getEvent();
}
