/*
 * Declares one method, subscribe, taking a ResultObserver of T or a supertype.
 */
package unnamed;

public interface Source<T> {
    void subscribe(ResultObserver<? super T> observer);
}
