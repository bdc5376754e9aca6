package unnamed;

/**
 * Told of changes to a viewport.
 */
public interface ViewportListener {
}
