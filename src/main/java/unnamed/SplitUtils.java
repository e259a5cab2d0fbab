package unnamed;

/**
 * Slice layout for a treemap.
 */
public final class SplitUtils {

    private SplitUtils() {
    }

    /**
     * Cuts bounds into slices for the items start through end (inclusive), in order, each slice as
     * large as the item's share of their total weight. The cuts run across the longer side, so
     * a wide rectangle gives side-by-side slices and a tall one stacked slices.
     */
    public static void layoutRange(WeightedItem[] array, int start, int end, Bounds bounds) {
        double total = 0.0;
        for (int i = start; i <= end; i++) {
            total += array[i].getWeight();
        }
        double offset = 0.0;
        for (int i = start; i <= end; i++) {
            double share = array[i].getWeight() / total;
            if (bounds.width > bounds.height) {
                array[i].setBounds(new Bounds(bounds.x + bounds.width * offset, bounds.y, bounds.width * share, bounds.height));
            } else {
                array[i].setBounds(new Bounds(bounds.x, bounds.y + bounds.height * offset, bounds.width, bounds.height * share));
            }
            offset += share;
        }
    }
}
