/*
 * Serves as an equality key built from two or three Class objects. The first two are compared with
 * equals, and the third matches when both sides are null or equal; hashCode combines them the same
 * way.
 */
package unnamed;

import com.bumptech.glide.util.Util;

/**
 * A class for combining two or three classes as a key.
 */
public class MultiClassKey {
  /**
   * Fields are mutable so one instance can be refilled by set or assign. Refilling a key already
   * stored in a hash map changes its hashCode.
   */
  private Class<?> first;
  private Class<?> second;
  private Class<?> third;

  /**
   * Leaves first and second null, and equals and hashCode dereference them, so set or assign must
   * be called before use.
   */
  public MultiClassKey() {  }

  public MultiClassKey(Class<?> first, Class<?> second) {
    set(first, second);
  }

  public MultiClassKey(Class<?> first, Class<?> second, Class<?> third) {
    assign(first, second, third);
  }

  public void set(Class<?> first, Class<?> second) {
    assign(first, second, null);
  }

  public void assign(Class<?> first, Class<?> second, Class<?> third) {
    this.first = first;
    this.second = second;
    this.third = third;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null) return false;

    Class cls = o.getClass();
    // Exact class match, so a subclass instance never equals a MultiClassKey.
    if (cls == MultiClassKey.class ) {
      MultiClassKey key = (MultiClassKey) o;
      return first.equals(key.first)
          && second.equals(key.second)
          && Util.bothNullOrEqual(third, key.third);
    } else {
      return false;
    }
  }


  @Override
  public int hashCode() {
    int result = first.hashCode();
    result = 31 * result + second.hashCode();
    // A null third adds 0, e.g. (A, B, null) hashes to 31 * (31 * hash(A) + hash(B)).
    result = 31 * result + (third != null ? third.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MultiClassKey{" + "first=" + first + ", second=" + second + '}';
  }
}
