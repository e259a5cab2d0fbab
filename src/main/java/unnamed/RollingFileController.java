/*
 * Operations to force a file roll-over, returning a boolean, and to cancel time-based roll-over.
 */
package unnamed;

public interface RollingFileController {

  boolean rollFileOver();

  void cancelTimeBasedFileRollOver();
}
