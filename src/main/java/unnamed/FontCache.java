package unnamed;

import java.awt.Font;

/**
 * The font of the loading screen text, made on first use.
 */
public class FontCache {
	static Font font;
}
