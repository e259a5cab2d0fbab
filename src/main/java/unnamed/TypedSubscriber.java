package unnamed;

/**
 * Adds nothing to BaseSubscriber except this type's name.
 */
public interface TypedSubscriber<T> extends BaseSubscriber<T> {}
