package unnamed;

/**
 * Builds the minimap image for the player's plane: see {@link SceneRenderer#buildMinimap}, which
 * returns false (to be tried again) while the graphics or the map are not ready.
 */
public class MinimapBuilder {

	static boolean build(GraphicsContext graphics, int plane, int ignored) {
		return SceneRenderer.buildMinimap(graphics, plane);
	}
}
