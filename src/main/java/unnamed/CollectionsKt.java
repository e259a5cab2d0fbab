/*
 * Adds every element of an Iterable to a collection and reports whether the collection changed.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;

class CollectionsKt
{
    public static final <T> boolean addAll(final Collection<? super T> collection, final Iterable<? extends T> iterable) {
        Intrinsics.checkNotNullParameter(collection, "$this$addAll");
        Intrinsics.checkNotNullParameter(iterable, "elements");
        // A Collection source goes to addAll in one call. Any other iterable is walked item by
        // item, and the result is true if at least one add changed the target.
        if (iterable instanceof Collection) {
            return collection.addAll((Collection)iterable);
        }
        boolean b = false;
        for (final T next : iterable) {
            if (collection.add(next)) {
                b = true;
            }
        }
        return b;
    }
}
