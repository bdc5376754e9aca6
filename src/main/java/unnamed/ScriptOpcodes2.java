package unnamed;

/**
 * Text checks for the script string operations.
 */
public class ScriptOpcodes2 {

	/** The applet parameter naming the cookie domain (Transform.setDobCookie). */
	static final AppletParameter domainParameter = new AppletParameter("domain");

	/**
	 * Whether a byte is a character of the client's Windows-1252 text: not 0, and not one of the
	 * bytes 128 to 159 that the table leaves without a character.
	 */
	static boolean isValidChar(byte b, int dummy) {
		int value = b & 0xff;
		if (value == 0) {
			return false;
		}
		if (value >= 128 && value < 160) {
			return Buffer.CP1252_HIGH[value - 128] != 0;
		}
		return true;
	}

	/** The component slot op (slot 1 to 10 from the stack): CombatStance.runStanceOp under its callers' name. */
	static void runComponentCommand(Component component, ScriptStack stack, int dummy) {
		CombatStance.runStanceOp(component, stack, dummy);
	}

	/** The font loader: glyphs from the sprite archive, metrics from the archive each call names. */
	static FontLoader fontLoader = new FontLoader(null);
	/** The loader of the client's startup fonts (GameFlow makes it, first from the loading archives). */
	static FontLoader spriteLoader;
	/** The startup fonts as the toolkit switch makes them again (StatusTextRenderer.performWorldSetup). */
	static final StartupFonts handlers = new StartupFonts();

	/** The same object as fontLoader, under the name EngineFacade uses (fontLoader is never reassigned). */
	static final FontLoader fontArchive = fontLoader;
	/** fontLoader under the name the text-size op uses. */
	static final FontLoader providerType = fontLoader;
	static final FontLoader opcode = fontLoader;

	/** Values the script string ops have worked out, kept until the scene is reset. */
	static HashCache cache = new HashCache(64);

	/** Drops the cached values (when the scene is cleared). */
	static void reset(int dummy) {
		cache.clear(dummy);
	}
}
