package unnamed;

/**
 * A rectangle in pixels: left x, top y, width and height.
 */
public class Bounds {
    public final double x;
    public final double y;
    public final double width;
    public final double height;

    public Bounds(double x, double y, double width, double height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
