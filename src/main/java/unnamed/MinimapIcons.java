package unnamed;

/** The map functions (minimap icons) of the locations shown on a plane. */
public class MinimapIcons {

	/**
	 * Rebuilds the queue of map functions for plane and the plane above it, as drawn on the
	 * minimap.
	 */
	static void prepare(int plane, int dummy) {
		SceneRenderer.precomputeVisibility(plane);
	}
}
