package unnamed;

/**
 * Font metrics, under the name most of their callers use: the same as {@link TextMetrics}.
 */
public class ResultProvider extends ByteBufferReader {

	/** The arrow sprites drawn at the minimap's edge, one a direction. */
	static WidgetComponent[] arrowSprites;

	ResultProvider(byte[] data) {
		super(data);
	}
}
