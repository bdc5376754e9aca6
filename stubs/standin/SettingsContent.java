package standin;

/**
 * Stand-in content for the display settings: what the placeholder cache holds so that the window
 * modes can be seen. The title screen's root interface gets a top-level rectangle outline whose
 * width and height modes are 1 (the parent's size less 0), so the interface lays it out to the
 * canvas: 765 by 503 in the fixed mode, the window's or the screen's size in the others.
 */
public class SettingsContent {

	/** The outline's file in the title screen's interface group, and its colour (a short: green). */
	static final int OUTLINE_FILE = 2, OUTLINE_COLOUR = 0x7f00;

	/** Puts the outline into the title screen's interface group (interface archive 8). */
	public static void put(PlaceholderCache cache) {
		byte[] outline = PlaceholderContent.component(3, 0, 0, -1,
				new byte[] { (byte) (OUTLINE_COLOUR >> 8), (byte) OUTLINE_COLOUR, 0, 0 });
		// The width and height modes follow the fixed size: 1, the parent's size less the size (0).
		outline[10] = 1;
		outline[11] = 1;
		cache.putFile(8, PlaceholderContent.TITLE_INTERFACE, OUTLINE_FILE, outline);
	}
}
