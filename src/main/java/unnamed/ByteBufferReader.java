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
}
