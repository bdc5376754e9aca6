package unnamed;

/**
 * The size of the display and the canvas drawn on.
 */
public class Display {
	public static int width;

	/**
	 * Accepts only the ASCII letters 65-90 and 97-122, like isDigit and isAlphanumeric do for
	 * their ranges.
	 */
	static boolean isAlphabeticChar(char c, int dummy) {
		return c >= 65 && c <= 90 || c >= 97 && c <= 122;
	}
}
