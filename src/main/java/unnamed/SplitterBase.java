package unnamed;

import java.util.Arrays;
import java.util.Comparator;

/**
 * A treemap layout: split gives every item a rectangle inside bounds, its area in proportion to
 * its weight.
 */
public abstract class SplitterBase {

    public abstract void split(WeightedItem[] array, Bounds bounds);

    /** A copy of the array, heaviest item first. */
    protected static WeightedItem[] sortByWeight(WeightedItem[] array) {
        WeightedItem[] sorted = array.clone();
        Arrays.sort(sorted, new Comparator<WeightedItem>() {
            @Override
            public int compare(WeightedItem a, WeightedItem b) {
                return Double.compare(b.getWeight(), a.getWeight());
            }
        });
        return sorted;
    }
}
