/*
 * Glide cache key wrapping any non-null object. Equality and hashing for in-memory lookups defer
 * to the object's equals and hashCode. The disk-cache digest is fed the bytes of the object's
 * toString in Key.CHARSET.
 */
package unnamed;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

public final class ObjectKey implements Key {
  private final Object mObject;

  public ObjectKey(Object object) {
    // Rejects null up front, so the later calls on mObject need no null checks.
    Preconditions.checkNotNull(object);
    mObject = object;
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    messageDigest.update(mObject.toString().getBytes(CHARSET));
  }

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof ObjectKey) {
      ObjectKey other = (ObjectKey) obj;
      return mObject.equals(other.mObject);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return mObject.hashCode();
  }

  @Override
  public String toString() {
    return "ObjectKey{"
        + "object=" + mObject
        + '}';
  }
}
