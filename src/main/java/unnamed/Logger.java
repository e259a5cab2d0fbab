/*
 * Every method has an empty body, so a call has no effect beyond evaluating its arguments at the
 * call site.
 */
package unnamed;

public final class Logger {

    public static void log(String message) {

    }

    public static void logValue(String message, Object value) {

    }

    public static void logValues(String message, Object value1, Object value2, Object value3){

    }

    public static void flush(){

    }
}
