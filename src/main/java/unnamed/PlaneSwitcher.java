package unnamed;

/**
 * Moves the minimap to another plane by building its image again: see
 * {@link SceneRenderer#buildMinimap}, which returns false (to be tried again) while not ready.
 */
public class PlaneSwitcher {

	static boolean switchTo(GraphicsContext graphics, int plane, int ignored) {
		return SceneRenderer.buildMinimap(graphics, plane);
	}
}
