package unnamed;

/**
 * An item of a treemap: its weight sets its share of the area, and the layout hands it its
 * rectangle.
 */
public interface WeightedItem {
    double getWeight();

    void setBounds(Bounds bounds);
}
