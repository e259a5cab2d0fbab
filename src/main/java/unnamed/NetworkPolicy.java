/*
 * Network-use policies, each with an integer code; -1 marks UNRECOGNIZED.
 */
package unnamed;

import android.util.SparseArray;

public enum NetworkPolicy {
  DEFAULT(0),
  UNMETERED_ONLY(1),
  UNMETERED_OR_DAILY(2),
  FAST_IF_RADIO_AWAKE(3),
  NEVER(4),
  UNRECOGNIZED(-1)
  ;

  private static final SparseArray<NetworkPolicy> BY_VALUE = new SparseArray<>();
  static {
    BY_VALUE.put(0, DEFAULT);
    BY_VALUE.put(1, UNMETERED_ONLY);
    BY_VALUE.put(2, UNMETERED_OR_DAILY);
    BY_VALUE.put(3, FAST_IF_RADIO_AWAKE);
    BY_VALUE.put(4, NEVER);
    BY_VALUE.put(-1, UNRECOGNIZED);
  }

  NetworkPolicy(int value) {}

}
