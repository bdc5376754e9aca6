package unnamed;

/**
 * Makes fonts from the font archives: a font is its metrics (from the metrics archive a caller
 * names) and its 256 glyph sprites (from this loader's sprite archive, under the same id or
 * name), drawn through the current graphics context (MapTile.dcCache). A font or metrics whose
 * data is not there yet comes back null, so callers try again later.
 */
public class FontLoader {

	/** Where the glyph sprites are. */
	final ResourceCache2 spriteArchive;

	FontLoader(ResourceCache2 spriteArchive) {
		this.spriteArchive = spriteArchive;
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
		if (metrics == null || glyphs == null || MapTile.dcCache == null)
			return null;
		return MapTile.dcCache.createFont(metrics, glyphs, alpha);
	}

	/** The font of the given name: its metrics and glyphs are groups of that name. */
	FontRenderer loadFont(ResourceCache2 metricsArchive, String name, boolean alpha, boolean unusedFlag, int unused) {
		ResultProvider metrics = this.loadMetrics(metricsArchive, name, unused);
		byte[] glyphData = this.sprites().getFileDataByName(name, "");
		if (metrics == null || glyphData == null || MapTile.dcCache == null)
			return null;
		return MapTile.dcCache.createFont(metrics, ModelLoader2.decodeModels(glyphData), alpha);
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
