/*
 * Immutable value holder that pairs a platform value with an AndroidClientInfo. The nested Builder
 * collects both fields through chaining setters, and build() copies them into a new instance.
 * equals matches any PlatformInfo by its getters, and hashCode mixes the same two fields, so equal
 * objects hash alike.
 */
package unnamed;

import com.google.android.datatransport.cct.internal.AndroidClientInfo;

final class AndroidClientInfoImpl extends PlatformInfo {

  private final PlatformInfo.Platform clientType;
  private final AndroidClientInfo androidClientInfo;

  private AndroidClientInfoImpl(PlatformInfo.Platform clientType, AndroidClientInfo androidClientInfo) {
    this.clientType = clientType;
    this.androidClientInfo = androidClientInfo;
  }

  @Override
  public Platform getPlatform() {
    return clientType;
  }

  @Override
  public AndroidClientInfo getInfo() {
    return androidClientInfo;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof PlatformInfo) {
      PlatformInfo other = (PlatformInfo) obj;
      // Each field is compared null-safely, so two instances that both lack a platform or info
      // still count as equal.
      return (clientType == null ? other.getPlatform() == null : clientType.equals(other.getPlatform()))
        && (androidClientInfo == null ? other.getInfo() == null : androidClientInfo.equals(other.getInfo()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field, multiplies by 1000003 and then XORs in that field's hash,
    // with null contributing 0; int overflow simply wraps.
    int h = 1;
    h *= 1000003;
    h ^= (clientType == null) ? 0 : clientType.hashCode();
    h *= 1000003;
    h ^= (androidClientInfo == null) ? 0 : androidClientInfo.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "ClientInfo{"
        + "clientType=" + clientType + ", "
        + "androidClientInfo=" + androidClientInfo
        + "}";
  }

  static final class Builder extends PlatformInfo.Builder {
    private PlatformInfo.Platform clientType;
    private AndroidClientInfo androidClientInfo;

    @Override
    public PlatformInfo build() {
      // Fields that were never set are passed on as null, which equals and hashCode both handle.
      return new AndroidClientInfoImpl(clientType, androidClientInfo);
    }

    @Override
    public PlatformInfo.Builder setInfo(AndroidClientInfo androidClientInfo) {
      this.androidClientInfo = androidClientInfo;
      return this;
    }


    @Override
    public PlatformInfo.Builder setPlatform(Platform clientType) {
      this.clientType = clientType;
      return this;
    }
  }

}
