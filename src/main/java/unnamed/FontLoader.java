package unnamed;

/**
 * Makes fonts from the font archives: a font is its metrics (from the metrics archive a caller
 * names) and its 256 glyph sprites (from this loader's sprite archive, under the same id or
 * name), drawn through the current graphics context (MapTile.graphicsContext). A font or metrics whose
 * data is not there yet comes back null, so callers try again later.
 */
public class FontLoader {

	/** Where the glyph sprites are. */
	final ResourceCache2 spriteArchive;

	/** Where the metrics of the startup fonts are; null for a loader made without a font set. */
	final ResourceCache2 metricsArchive;
	/** The fonts the client loads at startup; null for a loader made without a font set. */
	final ObjectStore fonts;

	FontLoader(ResourceCache2 spriteArchive) {
		this(spriteArchive, null, null);
	}

	/** A loader of the startup fonts of the set, from the two font archives. */
	FontLoader(ResourceCache2 spriteArchive, ResourceCache2 metricsArchive, ObjectStore fonts) {
		this.spriteArchive = spriteArchive;
		this.metricsArchive = metricsArchive;
		this.fonts = fonts;
	}

	/**
	 * The glyph and metrics group ids of each startup font loaded, by name: found while the
	 * archives still have their names, which they drop once loading is done (GameFlow, stage I).
	 */
	final java.util.Map<String, int[]> groups = new java.util.HashMap<String, int[]>();

	/** How many startup fonts have both their glyphs and their metrics loaded. */
	int readyCount(int dummy) {
		int ready = 0;
		for (int i = 0; i < this.totalCount(dummy); ++i) {
			String name = this.fonts.names[i];
			if (!this.groups.containsKey(name) && this.sprites().isGroupReadyByName2(name) && this.metricsArchive.isGroupReadyByName2(name)) {
				this.groups.put(name, new int[] { this.sprites().findGroup(name, dummy), this.metricsArchive.findGroup(name, dummy) });
			}
			if (this.groups.containsKey(name)) {
				++ready;
			}
		}
		return ready;
	}

	/** The same as readyCount; the flag is not needed. */
	int countLoaded(boolean flag, int dummy) {
		return this.readyCount(dummy);
	}

	/** How many startup fonts there are. */
	int totalCount(int dummy) {
		return this.fonts == null ? 0 : this.fonts.size();
	}

	/**
	 * Makes the startup fonts with the graphics context now in use and puts them where the client
	 * draws with them. Call after readyCount reaches totalCount; a font not made yet stays null.
	 */
	void apply(GraphicsContext context, int dummy) {
		if (this.fonts == null || context == null) {
			return;
		}
		FontRenderer[] made = new FontRenderer[this.totalCount(dummy)];
		for (int i = 0; i < made.length; ++i) {
			made[i] = this.loadFont(this.metricsArchive, this.fonts.names[i], true, true, dummy);
		}
		this.fonts.install(made);
	}

	/** loadFont under the name the world map's font cache uses. */
	FontRenderer loadSprite(ResourceCache2 metricsArchive, int id, boolean alpha, boolean unusedFlag, int unused) {
		return this.loadFont(metricsArchive, id, alpha, unusedFlag, unused);
	}

	/** The sprite archive given, or the client's (Platform.spriteArchive) when none was. */
	ResourceCache2 sprites() {
		return this.spriteArchive != null ? this.spriteArchive : Platform.spriteArchive;
	}

	/** loadMetrics under the name some callers use. */
	ResultProvider loadFontPlain(ResourceCache2 metricsArchive, int id, int unused) {
		return this.loadMetrics(metricsArchive, id, unused);
	}

	/** The metrics of font id in the archive. */
	ResultProvider loadMetrics(ResourceCache2 metricsArchive, int id, int unused) {
		return FontResolver.load(metricsArchive, id, unused);
	}

	/** The metrics of the font of the given name (a group with one unnamed file) in the archive. */
	ResultProvider loadMetrics(ResourceCache2 metricsArchive, String name, int unused) {
		byte[] data = metricsArchive.getFileDataByName(name, "");
		return data == null ? null : new ResultProvider(data);
	}

	/**
	 * Font id: its metrics from the archive and its glyphs from the sprite archive. alpha keeps
	 * the glyphs' own transparency; unusedFlag is a caller setting this loader does not need.
	 */
	FontRenderer loadFont(ResourceCache2 metricsArchive, int id, boolean alpha, boolean unusedFlag, int unused) {
		ResultProvider metrics = this.loadMetrics(metricsArchive, id, unused);
		StreamReader[] glyphs = ModelLoader2.loadSprites(this.sprites(), id);
		if (metrics == null || glyphs == null || MapTile.graphicsContext == null)
			return null;
		return MapTile.graphicsContext.createFont(metrics, glyphs, alpha);
	}

	/**
	 * The font of the given name: its metrics and glyphs are groups of that name (by the ids
	 * readyCount found, once it has).
	 */
	FontRenderer loadFont(ResourceCache2 metricsArchive, String name, boolean alpha, boolean unusedFlag, int unused) {
		int[] ids = this.groups.get(name);
		ResultProvider metrics = ids != null ? this.loadMetrics(metricsArchive, ids[1], unused) : this.loadMetrics(metricsArchive, name, unused);
		byte[] glyphData = ids != null ? this.sprites().getSingleFileData(ids[0], (short) 0) : this.sprites().getFileDataByName(name, "");
		if (metrics == null || glyphData == null || MapTile.graphicsContext == null)
			return null;
		return MapTile.graphicsContext.createFont(metrics, ModelLoader2.decodeModels(glyphData), alpha);
	}

	/** loadFont under the name Component uses for its text font (the component's font id). */
	FontRenderer fetch(ResourceCache2 metricsArchive, int id, boolean alpha, boolean unusedFlag, int unused) {
		return this.loadFont(metricsArchive, id, alpha, unusedFlag, unused);
	}

	/** loadMetrics under the name Component uses. */
	ResultProvider lookupAt(ResourceCache2 metricsArchive, int id, int unused) {
		return this.loadMetrics(metricsArchive, id, unused);
	}
}
