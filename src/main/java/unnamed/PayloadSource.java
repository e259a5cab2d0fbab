package unnamed;

/**
 * Where an ExpertPayload came from.
 */
public interface PayloadSource {
}
