package standin;

import unnamed.Buffer;

/**
 * Stand-in: what the placeholder cache holds for the jobs, each item in the plainest form the
 * client's own decoder reads; missing art is blank (transparent sprites of real sizes). Each job
 * puts its groups in a method of its own, called from build.
 */
public class PlaceholderContent {

	/** The placeholder cache with all the jobs' content put in. */
	public static PlaceholderCache build() {
		PlaceholderCache cache = new PlaceholderCache();
		fonts(cache);
		defaults(cache);
		WorldContent.put(cache);
		AudioContent.put(cache);
		return cache;
	}

	/** The four startup fonts (ObjectStore): name, glyph width, ascent and descent. */
	static final Object[][] FONTS = { { "font_small", 6, 9, 3 }, { "font_regular", 7, 10, 3 }, { "font_bold", 7, 10, 3 },
			{ "font_large", 10, 14, 4 } };

	/**
	 * The startup fonts (FontLoader): their blank glyphs, 256 sprites a font, in the loading sprite
	 * archives (0, 1) and the sprite archive (4), and their metrics (TextMetrics) in the font
	 * archive (3), each a group of the font's name.
	 */
	static void fonts(PlaceholderCache cache) {
		for (Object[] font : FONTS) {
			String name = (String) font[0];
			int width = (Integer) font[1], ascent = (Integer) font[2], descent = (Integer) font[3];
			byte[] glyphs = blankSprites(256, width, ascent + descent);
			cache.put(0, name, glyphs);
			cache.put(1, name, glyphs);
			cache.put(4, name, glyphs);
			byte[] metrics = new byte[260];
			for (int c = 1; c < 257; c++) {
				metrics[c] = (byte) width;
			}
			metrics[257] = (byte) ascent;
			metrics[258] = (byte) descent;
			cache.put(3, name, metrics);
		}
	}

	/** The root interface of the title screen (index 8), which the defaults name. */
	public static final int TITLE_INTERFACE = 0;

	/**
	 * The defaults in the config archive (29, ArchiveIndices): the startup data (file 1, no
	 * settings: ScriptOps.applyBuffer), the defaults header (file 2, none: FileHandle.parseHeader)
	 * and the defaults record (file 3, LocationDefinition: opcode 5 names the title screen's root
	 * interface).
	 */
	static void defaults(PlaceholderCache cache) {
		cache.put(29, 1, new byte[] { 0 });
		cache.put(29, 2, new byte[] { 0 });
		cache.put(29, 3, new byte[] { 5, (byte) (TITLE_INTERFACE >> 8), (byte) TITLE_INTERFACE, 0 });
	}

	/**
	 * A group of count blank sprites of width by height in the paletted form ModelLoader2.decodeModels
	 * reads: each sprite's flag byte and pixels (all 0, the transparent palette entry), then the
	 * frame size, the palette size less one (0), each sprite's left, top, width and height, and the
	 * count.
	 */
	public static byte[] blankSprites(int count, int width, int height) {
		Buffer buffer = new Buffer(count * (1 + width * height) + 7 + count * 8);
		for (int i = 0; i < count; i++) {
			buffer.writeByte(0, 0);
			buffer.writeBytes(new byte[width * height], 0, width * height, 0);
		}
		buffer.writeShort(width, 0);
		buffer.writeShort(height, 0);
		buffer.writeByte(0, 0);
		for (int field = 0; field < 4; field++) {
			for (int i = 0; i < count; i++) {
				buffer.writeShort(field == 2 ? width : field == 3 ? height : 0, 0);
			}
		}
		buffer.writeShort(count, 0);
		return buffer.data;
	}
}
