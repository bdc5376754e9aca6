package unnamed;

/**
 * The world as the request worker builds it (see SceneHost), and the fonts of the scene overlay:
 * overhead texts and hit marks, and other scene labels.
 */
public class Renderer extends SceneHost {

	Renderer(boolean empty) {
		super(empty);
	}

	/** Hands an event to this world's worker, which runs it as a task (nothing when no worker runs it). */
	void postEvent(RenderEvent event, int dummy) {
		if (this.worker != null) {
			this.worker.addTask(event);
		}
	}

	/** The font of scene labels. */
	static FontRenderer font;

	/** The font of overhead texts. */
	static FontRenderer overheadFont;

	/** The large font of map labels. */
	static FontRenderer largeFont;

	/** The font of the loading bar's text. */
	static FontRenderer loadingFont;

	/** Draws the sprite on the tile's mask: the same as SceneRenderer.drawSpriteAtTileA. */
	static void drawSpriteAtTile(Component component, Tile2 tile, int x, int y, int dx, int dy, WidgetComponent sprite,
			double scale, TransformMode hAlign, SlotKind vAlign, int dummy) {
		SceneRenderer.drawSpriteAtTileA(component, tile, x, y, dx, dy, sprite, scale, hAlign, vAlign);
	}

	/**
	 * Draws a map element's sprite at its tile on the minimap, scaled by the given percentage:
	 * the same as SceneRenderer.drawSpriteAtTileA.
	 */
	static void drawModelIcon(Component component, Tile2 tile, int x, int y, int dx, int dy, WidgetComponent sprite,
			int scalePercent, TransformMode hAlign, SlotKind vAlign, int dummy) {
		SceneRenderer.drawSpriteAtTileA(component, tile, x, y, dx, dy, sprite, scalePercent, hAlign, vAlign);
	}
}
