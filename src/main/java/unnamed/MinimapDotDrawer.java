package unnamed;

/**
 * Draws a minimap dot (or flag, or marker) sprite at an offset from the minimap's centre, turned
 * with the minimap: see {@link SceneRenderer#drawTileMarker}.
 */
public class MinimapDotDrawer {

	static void draw(Component component, Target target, int x, int y, int dx, int dy, WidgetComponent sprite,
			int ignored) {
		SceneRenderer.drawTileMarker(component, target, x, y, dx, dy, sprite);
	}
}
