package unnamed;

/** Draws a location's map scene sprite on the minimap: see {@link SceneRenderer#drawLocSprite}. */
public class MapSceneDrawer {

	static void draw(GraphicsContext graphics, LocDefinition type, int direction, int x, int y, int ignored) {
		SceneRenderer.drawLocSprite(graphics, type, direction, x, y);
	}
}
