/*
 * Keeps an ordered list of change listeners under the instance lock. getListeners returns the
 * internal list itself rather than a copy, so additions made later show up in it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class CallbackRegistry {
    private final List<ChangeListener> mListeners = new ArrayList<>();

    public synchronized void addListener(final ChangeListener listener) {
        mListeners.add(listener);
    }

    public synchronized List<ChangeListener> getListeners() {
        return mListeners;
    }
}
