package unnamed;

/**
 * A one-argument function of the ads SDK.
 */
public interface uv2 {
    Object a(Object input);
}
