/*
 * Declares three constants in a fixed order, with UNKNOWN first at ordinal 0.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * Gender of person.
 */
public enum Gender {
  @NonNull
  UNKNOWN,
  @NonNull
  MALE,
  @NonNull
  FEMALE
}
