package unnamed;

import java.lang.reflect.InvocationTargetException;

class ExceptionUtils
{
    public static void addSuppressed(final Throwable t, final Throwable t2) throws IllegalAccessException, InvocationTargetException {
        NullChecks.requireNotNull(t, "$this$addSuppressed");
        NullChecks.requireNotNull(t2, "exception");
        // A throwable cannot suppress itself; Throwable.addSuppressed rejects that with
        // IllegalArgumentException.
        if (t != t2) {
            ReflectionStrategy.INSTANCE.addSuppressed(t, t2);
        }
    }
}
