package unnamed;

/**
 * The fonts the client loads while it starts (FontLoader.apply makes them): each is a group of
 * that name in both font archives, the glyph sprites in the sprite archive and the metrics in the
 * font metrics archive. The names are this client's own, the ones its file server stand-in
 * serves.
 */
public class ObjectStore {

	/** The small font: scene labels and the loading screen's texts. */
	static final int SMALL = 0;
	/** The regular font: boxed texts and overhead texts. */
	static final int REGULAR = 1;
	/** The bold font. */
	static final int BOLD = 2;
	/** The large font of map labels. */
	static final int LARGE = 3;

	/** The group name of each font, by the indices above. */
	final String[] names;

	ObjectStore(String[] names) {
		this.names = names;
	}

	/** The client's four fonts. The argument is ignored. */
	static ObjectStore createDefault(int dummy) {
		return new ObjectStore(new String[] { "font_small", "font_regular", "font_bold", "font_large" });
	}

	int size() {
		return this.names.length;
	}

	/**
	 * Puts the fonts made from this set where the client draws with them; fonts[i] is the font of
	 * names[i].
	 */
	void install(FontRenderer[] fonts) {
		Renderer.font = Renderer.loadingFont = Fonts.loadingFont = fonts[SMALL];
		SpriteDecoder.defaultFont = Fonts.defaultFont = Renderer.overheadFont = fonts[REGULAR];
		Canvas2.renderer = fonts[BOLD];
		Renderer.largeFont = fonts[LARGE];
	}
}
