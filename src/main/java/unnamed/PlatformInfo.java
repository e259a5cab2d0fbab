package unnamed;

import com.google.android.datatransport.cct.internal.AndroidClientInfo;
import com.google.auto.value.AutoValue;

/**
 * Immutable value type. builder() hands out the generated AndroidClientInfoImpl.Builder.
 */
@AutoValue
public abstract class PlatformInfo {
  /** List of known platforms. */
  public enum Platform {
    UNKNOWN(0),
    ANDROID_FIREBASE(23);

    /**
     * The constructor discards its argument, so the numbers are not stored on the constants.
     */
    private Platform(int value) {}
  }

  /** Returns the platform for this android device. */
  public abstract Platform getPlatform();

  /** Returns the Android client info for this android device. */
  public abstract AndroidClientInfo getInfo();

  public static Builder builder() {
    return new AndroidClientInfoImpl.Builder();
  }

  @AutoValue.Builder
  public abstract static class Builder {
    public abstract Builder setPlatform(Platform platform);

    public abstract Builder setInfo(AndroidClientInfo info);

    public abstract PlatformInfo build();
  }
}
