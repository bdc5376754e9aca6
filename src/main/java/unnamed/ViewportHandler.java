package unnamed;

/**
 * Handles input within a viewport.
 */
public interface ViewportHandler {
}
