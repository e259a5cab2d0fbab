/*
 * Attaches one throwable to another as a suppressed exception, using Kotlin's platform
 * implementations after null checks on both arguments.
 */
package unnamed;

import kotlin.internal.PlatformImplementationsKt;
import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.InvocationTargetException;

class ExceptionUtils
{
    public static void addSuppressed(final Throwable t, final Throwable t2) throws IllegalAccessException, InvocationTargetException {
        Intrinsics.checkNotNullParameter(t, "$this$addSuppressed");
        Intrinsics.checkNotNullParameter(t2, "exception");
        // Skips self-suppression, because Throwable.addSuppressed throws IllegalArgumentException
        // when an exception is added to itself.
        if (t != t2) {
            PlatformImplementationsKt.IMPLEMENTATIONS.addSuppressed(t, t2);
        }
    }
}
