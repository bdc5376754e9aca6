package unnamed;

/**
 * The drawing font a graphics context makes (see {@link SpriteDrawer}, which holds its code).
 * It extends each name callers give fonts, so one font serves all of them.
 */
public class FontRenderer extends FontMetrics {

	FontRenderer(GraphicsContext context, TextMetrics metrics, StreamReader[] glyphData) {
		super(context, metrics, glyphData);
	}
}
