package unnamed;

/**
 * Another name for StreamBuffer.colorTag: the text tag that switches to a colour.
 */
public class TextFormat {

	public static String colorTag(int color, int dummy) {
		return StreamBuffer.colorTag(color, dummy);
	}
}
