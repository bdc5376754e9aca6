package unnamed;

/**
 * Font metrics, under the name some callers use: the same as {@link TextMetrics}.
 */
public class ByteBufferReader extends TextMetrics {

	/** Sprites drawn by the interface code, one a slot. */
	static WidgetComponent[] textures;

	/** Sprites drawn on the ground markers, one a slot. */
	static WidgetComponent[] sprites;

	ByteBufferReader(byte[] data) {
		super(data);
	}

	/** The width of text in pixels (getTextWidth), under the menu code's name. */
	int measureText(String text, int unused) {
		return this.getTextWidth(text, unused);
	}

	/** The width of text with icon tags drawn from icons (getTextWidth), under the menu code's name. */
	int measure(String text, WidgetComponent[] icons, int unused) {
		return this.getTextWidth(text, icons, unused);
	}

	/**
	 * A script's text put on the system clipboard (CharMapper.clipboard, as the console's copy
	 * does); nothing where there is no clipboard.
	 */
	static void process(String text, int dummy) {
		if (CharMapper.clipboard != null) {
			CharMapper.clipboard.setContents(new java.awt.datatransfer.StringSelection(text), null);
		}
	}
}
