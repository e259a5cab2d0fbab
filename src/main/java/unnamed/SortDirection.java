/*
 * Tells whether lower or higher values count as better.
 */
package unnamed;

public enum SortDirection {
  LowerIsBetter,
  HigherIsBetter
}
