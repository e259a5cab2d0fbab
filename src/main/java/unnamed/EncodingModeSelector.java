package unnamed;

import com.google.zxing.datamatrix.encoder.HighLevelEncoder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Picks the Data Matrix encodation mode for the rest of a message with zxing's own look-ahead test
 * (HighLevelEncoder.lookAheadTest), which zxing keeps package-private.
 */
final class EncodingModeSelector {
    private static final Method LOOK_AHEAD_TEST;

    static {
        try {
            LOOK_AHEAD_TEST = HighLevelEncoder.class.getDeclaredMethod(
                    "lookAheadTest", CharSequence.class, int.class, int.class);
            LOOK_AHEAD_TEST.setAccessible(true);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }

    private EncodingModeSelector() {
    }

    static int lookAheadTest(CharSequence msg, int startpos, int currentMode) {
        try {
            return (Integer) LOOK_AHEAD_TEST.invoke(null, msg, startpos, currentMode);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException(e.getCause());
        }
    }
}
