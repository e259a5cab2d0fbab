package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The Facebook SDK's crash shield: an object (or class) whose code threw is marked crashing, and
 * the guarded entry points skip it from then on instead of failing again.
 */
final class CrashShield {
    private static final Set<Object> crashingObjects =
            Collections.newSetFromMap(new WeakHashMap<Object, Boolean>());

    private CrashShield() {
    }

    static synchronized boolean isObjectCrashing(Object o) {
        return crashingObjects.contains(o);
    }

    static synchronized void handleThrowable(Throwable e, Object o) {
        crashingObjects.add(o);
    }
}
