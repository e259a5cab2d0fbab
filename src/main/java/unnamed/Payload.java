package unnamed;

/**
 * What a PayloadProvider provides.
 */
public interface Payload {
}
