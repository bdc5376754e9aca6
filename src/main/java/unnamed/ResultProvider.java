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

	/** The width of text in pixels (measureText), under the short name the menu sizing calls. */
	int o(String text, int unused) {
		return this.measureText(text, unused);
	}

	/** The value as decimal text (ScoreComparator.formatInt): grouped by the radix formatter when grouped is set and the value is not negative. */
	static String format(int value, boolean grouped, int unused) {
		return ScoreComparator.formatInt(value, grouped, unused);
	}
}
