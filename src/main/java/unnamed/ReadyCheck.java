/*
 * One-method contract that callers poll to learn whether something is ready.
 */
package unnamed;

interface ReadyCheck {

    boolean isReady();

}
