package unnamed;

/** A drawing font, under the name some callers use: the same as {@link SpriteDrawer}. */
public class Font extends SpriteDrawer {

	Font(GraphicsContext context, TextMetrics metrics, StreamReader[] glyphData) {
		super(context, metrics, glyphData);
	}
}
