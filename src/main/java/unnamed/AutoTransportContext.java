/*
 * Holds a backend name, optional extras bytes and a priority as one immutable value, built through
 * the nested Builder. The builder refuses null for the two required properties, and build reports
 * any that are still unset. Equality and hashing cover all three fields, and extras are compared
 * and hashed by array contents, so two contexts holding equal bytes in different arrays are equal.
 */
package unnamed;

import com.google.android.datatransport.Priority;

import java.util.Arrays;

/**
 * The value class AutoValue generates for TransportContext: backendName and priority are
 * required, extras may be null.
 */
final class AutoTransportContext extends TransportContext {
  private final String backendName;
  /**
   * Kept as the array passed to the builder, with no copy, and may be null; later writes to that
   * array change this value's equality and hash.
   */
  private final byte[] extras;
  private final Priority priority;

  private AutoTransportContext(String backendName, byte[] extras, Priority priority) {
    this.backendName = backendName;
    this.extras = extras;
    this.priority = priority;
  }

  @Override
  public String getBackendName() {
    return backendName;
  }

  @Override
  public byte[] getExtras() {
    return extras;
  }

  @Override
  public Priority getPriority() {
    return priority;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TransportContext) {
      TransportContext that = (TransportContext) o;
      // Accepts any TransportContext, not just this class; Arrays.equals counts two null extras as
      // equal.
      return this.backendName.equals(that.getBackendName())
          && Arrays.equals(this.extras, that instanceof AutoTransportContext
              ? ((AutoTransportContext) that).extras : that.getExtras())
          && this.priority.equals(that.getPriority());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Each step multiplies by 1000003 and then XORs in one field's hash, so field order matters;
    // Arrays.hashCode returns 0 for null extras.
    h *= 1000003;
    h ^= backendName.hashCode();
    h *= 1000003;
    h ^= Arrays.hashCode(extras);
    h *= 1000003;
    h ^= priority.hashCode();
    return h;
  }

  static final class Builder extends TransportContext.Builder {
    private String backendName;
    private byte[] extras;
    private Priority priority;

    @Override
    public TransportContext.Builder setBackendName(String backendName) {
      if (backendName == null) {
        throw new NullPointerException("Null backendName");
      }
      this.backendName = backendName;
      return this;
    }

    @Override
    public TransportContext.Builder setExtras(byte[] extras) {
      this.extras = extras;
      return this;
    }

    @Override
    public TransportContext.Builder setPriority(Priority priority) {
      if (priority == null) {
        throw new NullPointerException("Null priority");
      }
      this.priority = priority;
      return this;
    }

    @Override
    public TransportContext build() {
      // Names of all unset required properties are gathered before throwing, so with neither set
      // the message reads "Missing required properties: backendName priority".
      String missing = "";
      if (this.backendName == null) {
        missing += " backendName";
      }
      if (this.priority == null) {
        missing += " priority";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoTransportContext(this.backendName, this.extras, this.priority);
    }
  }
}
