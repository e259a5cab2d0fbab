package unnamed;

import androidx.annotation.RecentlyNonNull;

/**
 * Gender of person.
 */
public enum Gender {
  /**
   * UNKNOWN is declared first, so its ordinal is 0.
   */
  @RecentlyNonNull
  UNKNOWN,
  @RecentlyNonNull
  MALE,
  @RecentlyNonNull
  FEMALE
}
