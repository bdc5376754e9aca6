package unnamed;

/**
 * The font loader the world map loads its label fonts with (the shared ScriptOpcodes2.fontLoader:
 * metrics from the archive it is given, glyphs from the sprite archive).
 */
public class CacheWrapper {

	/** The same object as ScriptOpcodes2.fontLoader. */
	static final FontLoader fonts = ScriptOpcodes2.fontLoader;
}
