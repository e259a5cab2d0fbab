package unnamed;

import javax.inject.Provider;

/**
 * Adds nothing to Provider except this type's name.
 */
public interface TypedSubscriber<T> extends Provider<T> {}
