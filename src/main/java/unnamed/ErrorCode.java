/*
 * The constructor takes a message and an integer code but keeps neither.
 */
package unnamed;

public class ErrorCode {
    public ErrorCode(String message, int errorCode){}
}
