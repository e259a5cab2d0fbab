/*
 * Immutable pair of a non-null name and a boolean, with value-based equals, hashCode and toString.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class GateKeeper {

  private final String name;
  private final boolean value;

  public GateKeeper(String name, boolean value) {
    // Throws on a null name, which lets hashCode call name.hashCode without a check.
    Intrinsics.checkNotNullParameter(name, "name");
    this.name = name;
    this.value = value;
  }

  public final String getName() {
    return this.name;
  }

  public final boolean getValue() {
    return this.value;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (!(o instanceof GateKeeper)) {
      return false;
    } else {
      GateKeeper other = (GateKeeper)o;
      if (!Intrinsics.areEqual(this.name, other.name)) {
        return false;
      } else {
        return this.value == other.value;
      }
    }
  }

  @Override
  public int hashCode() {
    int nameHash = this.name.hashCode() * 31;
    int valueBit = this.value ? 1 : 0;
    // Yields name hash times 31, plus 1 for true or 0 for false. For example, name "a" (hash 97)
    // gives 3007 for false and 3008 for true.
    return nameHash + (valueBit != 0 ? 1 : valueBit);
  }

  @Override
  public String toString() {
    return "GateKeeper(name=" + this.name + ", value=" + this.value + ')';
  }
}
