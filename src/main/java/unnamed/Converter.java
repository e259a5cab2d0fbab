/*
 * Single-method interface that turns a value of type T into one of type U.
 */
package unnamed;

public interface Converter<T, U> {
    U convert(final T p0);
}
