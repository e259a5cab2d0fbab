/*
 * Abstract value type for a backend name, opaque extras bytes and a priority; AutoValue generates
 * the concrete class and its builder.
 */
package unnamed;

import android.util.Base64;

import com.google.android.datatransport.Priority;
import com.google.auto.value.AutoValue;

@AutoValue
public abstract class TransportContext {

  /**
   * Priority defaults to DEFAULT, so callers may skip setPriority.
   */
  public static Builder builder() {
    AutoTransportContext.Builder builder = new AutoTransportContext.Builder();
    builder.setPriority(Priority.DEFAULT);
    return builder;
  }

  public abstract String getBackendName();

  public abstract byte[] getExtras();

  public abstract Priority getPriority();

  /**
   * Builds a copy that differs only in priority.
   */
  public TransportContext withPriority(Priority priority) {
    return TransportContext.builder()
        .setBackendName(getBackendName())
        .setPriority(priority)
        .setExtras(getExtras())
        .build();
  }

  @Override
  public final String toString() {
    // Extras print as Base64 without line breaks, or as an empty string when null.
    return String.format(
        "TransportContext(%s, %s, %s)",
        getBackendName(),
        getPriority(),
        getExtras() == null ? "" : Base64.encodeToString(getExtras(), Base64.NO_WRAP));
  }

  @AutoValue.Builder
  public abstract static class Builder {

    public abstract Builder setBackendName(String backendName);

    public abstract Builder setPriority(Priority priority);

    public abstract Builder setExtras(byte[] bytes);

    public abstract TransportContext build();
  }
}
