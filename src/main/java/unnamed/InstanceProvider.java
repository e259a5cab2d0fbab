/*
 * Returns the same object from get on every call; because the constructor is private, instances
 * come only from of.
 */
package unnamed;

public final class InstanceProvider implements TypedSubscriber {

    final private Object instance;

    private InstanceProvider(Object instance) {
        this.instance = instance;
    }

    public static <T> TypedSubscriber<T> of(T instance) {
        qt.requireNotNull(instance, "instance cannot be null");
        return new InstanceProvider(instance);
    }

    @Override
    public Object get() {
        return instance;
    }
}
