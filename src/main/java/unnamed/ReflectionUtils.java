/*
 * Wraps finding a class, finding a public method and invoking it by reflection, returning null
 * instead of throwing. Each call first asks CrashShield whether this class is marked as crashing
 * and returns null at once if so. Other unexpected Throwables go to CrashShield.handleThrowable
 * before null is returned.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

public final class ReflectionUtils {
  public static final ReflectionUtils instance = new ReflectionUtils();

  private ReflectionUtils() {
  }

  /**
   * Returns null when the class is missing or CrashShield reports this class crashing. Any other
   * error is also turned into null, after being passed to CrashShield.handleThrowable.
   */
  public static final Class<?> findClass(String className) {
    if (CrashShield.isObjectCrashing(ReflectionUtils.class)) {
      return null;
    }
    try {
      Class result = null;

      try {
        Class loaded = Class.forName(className);
        result = loaded;
      } catch (ClassNotFoundException e) {
        // Missing class: return null.
      }
      return result;
    } catch (Throwable e) {
      CrashShield.handleThrowable(e, ReflectionUtils.class);
      return null;
    }
  }

  /**
   * Class.getMethod finds only public methods, inherited ones included; a missing method gives
   * null without reaching CrashShield.
   */
  public static final Method findMethod(Class<?> clazz, String methodName, Class<?>... args) {
    if (CrashShield.isObjectCrashing(ReflectionUtils.class)) {
      return null;
    }
    try {
      Method result = null;

      try {
        Method found = clazz.getMethod(methodName, Arrays.copyOf(args, args.length));
        result = found;
      } catch (NoSuchMethodException e) {
        // Missing method: return null.
      }
      return result;
    } catch (Throwable e) {
      CrashShield.handleThrowable(e, ReflectionUtils.class);
      return null;
    }
  }

  public static final Object invokeMethod(Class<?> clazz, Method method, Object instance, Object... args) {
    if (CrashShield.isObjectCrashing(ReflectionUtils.class)) {
      return null;
    }
    try {
      Object target = instance;
      if (instance != null) {
        // cast throws ClassCastException when instance is not a clazz, and the outer catch reports
        // it to CrashShield; a null instance passes through, as a static method needs.
        target = clazz.cast(instance);
      }

      Object result;
      try {
        // Access errors and exceptions thrown by the invoked method give null without reaching
        // CrashShield; a void method also returns null.
        result = method.invoke(target, Arrays.copyOf(args, args.length));
      } catch (IllegalAccessException e) {
        return null;
      } catch (InvocationTargetException e) {
        return null;
      }

      return result;
    } catch (Throwable e) {
      CrashShield.handleThrowable(e, ReflectionUtils.class);
      return null;
    }
  }
}
