package unnamed;

import java.awt.Font;

/**
 * The font of the loading screen text, made on first use.
 */
public class FontCache {
	static Font font;

	/** Drops the font, so it is made again on next use (a session reset clears it). */
	static void clearCache(int dummy) {
		font = null;
	}
}
