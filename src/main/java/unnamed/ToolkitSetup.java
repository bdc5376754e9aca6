package unnamed;

/**
 * Makes the standard fonts for the current graphics context: p11, p12 and b12 (plain 11, plain
 * 12 and bold 12), whose ids WorldObject.loadConfig found in the loading archives. Their metrics
 * and glyphs are read once, while the loading archives are open, and kept, so that a context made
 * later (a new toolkit) gets its own fonts from the same data.
 */
public class ToolkitSetup {

	/** Metrics of p11, p12 and b12, once read. */
	static final ResultProvider[] metrics = new ResultProvider[3];
	/** Glyph sprites of p11, p12 and b12, once read. */
	static final StreamReader[][] glyphs = new StreamReader[3][];

	/** The fonts made for the last context, p11, p12 and b12; null until their data is there. */
	static FontRenderer p11;
	static FontRenderer p12;
	static FontRenderer b12;

	/**
	 * Reads the fonts' data if it has not been read yet, makes the three fonts with context and
	 * puts them where the client draws with them: p11 for small labels and item counts, p12 for
	 * boxed texts and item labels, b12 for the menu, overhead texts, large labels and the loading
	 * screen. A font whose data is missing is left as it was.
	 */
	static void refresh(GraphicsContext context, int unused) {
		if (context == null) {
			return;
		}
		int[] ids = { RenderContext.p11FullId * -1485723011, RenderContext.p12FullId * -1568241979, RenderContext.b12FullId * 1213535199 };
		for (int font = 0; font < 3; font++) {
			if (ids[font] < 0) {
				continue;
			}
			if (metrics[font] == null && StanceTable.fontArchive != null) {
				metrics[font] = FontResolver.load(StanceTable.fontArchive, ids[font], 0);
			}
			if (glyphs[font] == null && GameFlow.indexFile != null) {
				glyphs[font] = ModelLoader2.loadSprites(GameFlow.indexFile, ids[font]);
			}
		}
		FontRenderer small = create(context, 0);
		FontRenderer plain = create(context, 1);
		FontRenderer bold = create(context, 2);
		if (small != null) {
			p11 = small;
			SpriteDecoder.defaultFont = small;
			Config.defaultSprites = Config.defaultMetrics = metrics[0];
		}
		if (plain != null) {
			p12 = plain;
			ScriptOps.handler = plain;
			Renderer.font = plain;
			Fonts.defaultFont = plain;
			Config.mediumSprites = Config.labelFont = Config.defaultReader = metrics[1];
			Config.active = metrics[1];
		}
		if (bold != null) {
			b12 = bold;
			Renderer.largeFont = bold;
			Renderer.overheadFont = bold;
			Renderer.loadingFont = bold;
			Canvas2.renderer = bold;
			Fonts.loadingFont = bold;
			ScriptCommand.sprites = ScriptCommand.defaultProvider = metrics[2];
		}
	}

	/** Font number font made with context, or null while its data is missing. */
	static FontRenderer create(GraphicsContext context, int font) {
		if (metrics[font] == null || glyphs[font] == null) {
			return null;
		}
		return context.createFont(metrics[font], glyphs[font], true);
	}
}
