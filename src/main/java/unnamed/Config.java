package unnamed;

/**
 * Sprite group ids found by name in the sprite archive, the sprites loaded from them, and the
 * number of chat icons that come before the name icons. The ints are stored encoded: keyA is read
 * with -349409657, keyB with 533199141, keyC with -607525791, keyD with 335413531, keyE with
 * 1688087489 and iconCount with -1467489097.
 */
public class Config {

	/** Group of the hint head icons. */
	static int keyA;

	/** Group of the hint map markers. */
	static int keyB;

	/** Group of the map flag. */
	static int keyC;

	/** Group of the map dots. */
	static int keyD;

	/** Group of the compass. */
	static int keyE;

	/** The hint head icons, loaded from keyA's group. */
	static WidgetComponent[] hintIcons;

	static WidgetComponent singleTexture;

	/** The hint map markers, loaded from keyB's group (the same array as ByteBufferReader.textures). */
	static WidgetComponent[] sprites;

	/**
	 * How many chat icons were loaded; the icons that follow them are numbered from here.
	 */
	static int iconCount;

	/**
	 * The id of the small font (p11_full) in the sprite and font archives, the same as
	 * RenderContext.p11FullId; read as currentIndex * -1485723011.
	 */
	static int currentIndex;

	/** The small font's metrics (ToolkitSetup sets them with the fonts). */
	static ByteBufferReader defaultSprites;
	static ResultProvider defaultMetrics;
	/** The plain font's metrics, under the names its users read them by. */
	static ByteBufferReader mediumSprites;
	static ByteBufferReader labelFont;
	static ByteBufferReader defaultReader;
	static TextMetrics active;

	/** Name checked case-insensitively by SocketEndpoint.checkDevName; null gives no match. */
	static String activeName;

	/** The config and extra archives handed over by DefinitionCache2, and its format version. */
	static ResourceCache2 configArchive;
	static ResourceCache2 extraArchive;
	static int formatVersion;

	/** Keeps the archives the definition caches were opened with. */
	static void initialize(ResourceCache2 configs, ResourceCache2 extra, int version, int dummy) {
		configArchive = configs;
		extraArchive = extra;
		formatVersion = version;
	}

	/** Clears what belongs to one session: the active name (on logout). */
	static void resetAll(int dummy) {
		activeName = null;
	}

	/** Popped-id set-hook op (adh.fx): the twelfth spare hook, SpareHooks.setTwelfth. */
	static void handleComponent(Component component, ComponentSpec spec, ScriptStack stack, int dummy) {
		SpareHooks.setTwelfth(component, stack);
	}
}
