/*
 * Treemap-style layout that splits a rectangle among weighted items. split sorts the items and
 * calls splitRange. splitRange grows a strip from the first item while the strip's aspect measure
 * does not worsen, places that strip through SplitUtils.layoutRange, then recurses on the rest of
 * the items and the leftover rectangle. computeRatio and symmetricRatio give the measure, and
 * sumWeights the total weight of a range.
 */
package unnamed;

public class SplitOptimizer extends SplitterBase {
    /**
     * Equals n·n4²/(n2·n3), with n3 being the first item's share and n4 the strip's share.
     */
    private double computeRatio(final double n, final double n2, final double n3, final double n4) {
        return n * n4 / (n2 * n3 / n4);
    }

    /**
     * Folds the ratio to 1 or more, so a ratio of 0.5 and a ratio of 2 count as equally far from
     * square.
     */
    private double symmetricRatio(final double n, final double n2, final double n3, final double n4) {
        final double computeRatio = this.computeRatio(n, n2, n3, n4);
        if (computeRatio < 1.0) {
            return 1.0 / computeRatio;
        }
        return computeRatio;
    }

    /**
     * Both ends of the range are inclusive.
     */
    private double sumWeights(final WeightedItem[] array, final int n, final int n2) {
        int i = n;
        double n3 = 0.0;
        while (i <= n2) {
            n3 += array[i].getWeight();
            ++i;
        }
        return n3;
    }

    @Override
    public void split(final WeightedItem[] array, final Bounds bounds) {
        this.splitRange(sortByWeight(array), 0, array.length - 1, bounds);
    }

    // Fills a strip along the shorter side while its ratio keeps improving, then recurses on the rest.
    public void splitRange(final WeightedItem[] array, final int n, final int n2, final Bounds bounds) {
        // An empty range (start after end) places nothing.
        if (n > n2) {
            return;
        }
        // Ranges of one or two items skip the strip search and go straight to layoutRange.
        if (n2 - n < 2) {
            SplitUtils.layoutRange(array, n, n2, bounds);
            return;
        }
        final double x = bounds.x;
        final double y = bounds.y;
        final double width = bounds.width;
        final double height = bounds.height;
        final double sumWeights = this.sumWeights(array, n, n2);
        // The first item's share stays fixed as n3 while n4 grows, so each candidate strip is
        // judged by how square the first item would be.
        final double n3 = array[n].getWeight() / sumWeights;
        int i = n;
        double n4 = n3;
        // A tall box gets a strip that spans the full width and takes a fraction n4 of the height.
        if (width < height) {
            while (i < n2) {
                final double symmetricRatio = this.symmetricRatio(height, width, n3, n4);
                final double n5 = n4 + array[i + 1].getWeight() / sumWeights;
                if (this.symmetricRatio(height, width, n3, n5) > symmetricRatio) {
                    break;
                }
                ++i;
                n4 = n5;
            }
            SplitUtils.layoutRange(array, n, i, new Bounds(x, y, width, height * n4));
            // The rest of the items fill the area below the strip, which is the remaining fraction
            // 1 − n4 of the height.
            this.splitRange(array, i + 1, n2, new Bounds(x, y + height * n4, width, height * (1.0 - n4)));
        }
        else {
            while (i < n2) {
                final double symmetricRatio2 = this.symmetricRatio(width, height, n3, n4);
                final double n6 = n4 + array[i + 1].getWeight() / sumWeights;
                // Example: width 4, height 2, weights 2,1,1 (sum 4). With one item, n4 = 0.5 gives
                // a measure of 1. Adding the next gives n4 = 0.75 and 4·0.75/(2·0.5/0.75) = 2.25,
                // which is worse, so the strip keeps one item 2 wide and the other two share the
                // 2×2 remainder.
                if (this.symmetricRatio(width, height, n3, n6) > symmetricRatio2) {
                    break;
                }
                ++i;
                n4 = n6;
            }
            SplitUtils.layoutRange(array, n, i, new Bounds(x, y, width * n4, height));
            this.splitRange(array, i + 1, n2, new Bounds(x + width * n4, y, width * (1.0 - n4), height));
        }
    }
}
