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
		huffman(cache);
		sprites(cache);
		titleScreen(cache);
		WorldContent.put(cache);
		AudioContent.put(cache);
		SettingsContent.put(cache);
		LoginContent.put(cache);
		InterfaceContent.put(cache);
		GameServerLobby.put(cache);
		GameServerMenus.put(cache);
		ChatContent.put(cache);
		WorldMapContent.put(cache);
		SocialContent.put(cache);
		return cache;
	}

	/**
	 * The four startup fonts (ObjectStore), then the game's p11, p12 and b12 (ToolkitSetup; the
	 * debug console's line heights are read from p12 and b12): name, glyph width, ascent and descent.
	 */
	static final Object[][] FONTS = { { "font_small", 6, 9, 3 }, { "font_regular", 7, 10, 3 }, { "font_bold", 7, 10, 3 },
			{ "font_large", 10, 14, 4 }, { "p11_full", 6, 9, 3 }, { "p12_full", 7, 10, 3 }, { "b12_full", 7, 10, 3 } };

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
	 * settings: ScriptOps.applyBuffer), the defaults header (file 2, none: FileHandle.parseHeader),
	 * the defaults record (file 3, LocationDefinition: opcode 5 names the title screen's root
	 * interface, opcode 6 the lobby's) and the world map settings (file 4, none: ConfigDecoder).
	 */
	static void defaults(PlaceholderCache cache) {
		cache.put(29, 1, new byte[] { 0 });
		cache.put(29, 2, new byte[] { 0 });
		cache.put(29, 3, new byte[] { 5, (byte) (TITLE_INTERFACE >> 8), (byte) TITLE_INTERFACE, 6, 0, GameServerLobby.INTERFACE, 0 });
		cache.put(29, 4, new byte[] { 0 });
	}

	/**
	 * The title screen's root interface (group TITLE_INTERFACE of the interface archive, 8): its
	 * components are the group's files. Component 0 is a layer the size of the client's area,
	 * component 1 (in it) a filled rectangle of the title screen's colour.
	 */
	static void titleScreen(PlaceholderCache cache) {
		cache.putFile(WorldContent.INTERFACES, TITLE_INTERFACE, 0, component(0, 765, 503, -1, new byte[] { 0, 0, 0, 0 }));
		cache.putFile(WorldContent.INTERFACES, TITLE_INTERFACE, 1, component(3, 765, 503, 0, new byte[] { 0x1f, 0x3f, 1, 0 }));
	}

	/**
	 * A component as Component.decode reads it (layout version 1): its category, width by height
	 * (fixed sizes) at 0,0 under the component parent of its interface (-1 for none), then body, the
	 * part of its category (a layer: the two scroll sizes; a rectangle: the colour (a short),
	 * filled (1) and transparency), with no scripts, ops or params (InterfaceContent.component's
	 * plainest form).
	 */
	public static byte[] component(int category, int width, int height, int parent, byte[] body) {
		return InterfaceContent.component(category, 0, 0, width, height, 0, body, "", null, 0, null, 0, parent);
	}

	/**
	 * The standard sprites (MinimapMode.loadSettings names their groups, ArraySorter2.loadResources
	 * makes them; stage T waits for them): group name, sprite count, width and height. The destination
	 * flag's, "mapflag", is WorldContent's.
	 */
	static final Object[][] SPRITES = { { "hint_headicons", 8, 25, 25 }, { "hint_mapmarkers", 4, 22, 22 },
			{ "cross", 8, 16, 16 }, { "mapdots", 6, 5, 5 }, { "name_icons", 8, 13, 13 }, { "floorshadows", 1, 64, 64 },
			{ "compass", 1, 33, 33 }, { "otherlevel", 1, 7, 7 }, { "hint_mapedge", 4, 11, 11 } };

	/** The standard sprites, blank, each a named group of the sprite archive (4). */
	static void sprites(PlaceholderCache cache) {
		for (Object[] sprite : SPRITES) {
			cache.put(4, (String) sprite[0], blankSprites((Integer) sprite[1], (Integer) sprite[2], (Integer) sprite[3]));
		}
	}

	/**
	 * The Huffman table of chat text (index 13, group "huffman", InputHandler2): the code length of
	 * each of the 256 byte values, all 8, so each byte is its own code.
	 */
	static void huffman(PlaceholderCache cache) {
		cache.put(13, "huffman", HUFFMAN);
	}

	/** The Huffman table's code lengths (the game server codes chat text with it too). */
	static final byte[] HUFFMAN = new byte[256];
	static {
		java.util.Arrays.fill(HUFFMAN, (byte) 8);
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
