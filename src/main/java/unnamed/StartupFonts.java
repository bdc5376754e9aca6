package unnamed;

/**
 * The toolkit switch's hold on the startup fonts (ScriptOpcodes2.spriteLoader's set): init makes
 * them again with the graphics context now in use, register puts them where the client draws with
 * them. Together they do what FontLoader.apply does in one step.
 */
public class StartupFonts {

	/** The fonts init made, not yet installed; null when there is none. */
	FontRenderer[] made;

	/** Makes the startup fonts with MapTile.graphicsContext; nothing while there is no loader, set or context. */
	void init(int dummy) {
		FontLoader loader = ScriptOpcodes2.spriteLoader;
		this.made = null;
		if (loader == null || loader.fonts == null || MapTile.graphicsContext == null) {
			return;
		}
		FontRenderer[] fonts = new FontRenderer[loader.totalCount(dummy)];
		for (int i = 0; i < fonts.length; ++i) {
			fonts[i] = loader.loadFont(loader.metricsArchive, loader.fonts.names[i], true, true, dummy);
		}
		this.made = fonts;
	}

	/** Installs the fonts init made (the client build passed is not read); a second call does nothing. */
	void register(int build, int dummy) {
		if (this.made != null) {
			ScriptOpcodes2.spriteLoader.fonts.install(this.made);
			this.made = null;
		}
	}
}
