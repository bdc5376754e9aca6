package unnamed;

/**
 * The archive the world map asks for its label fonts' glyphs from: the sprite archive, set with
 * Platform.spriteArchive when GameFlow opens it (the font loader takes glyphs from there).
 */
public class Archives {

	/** The sprite archive (the same object as Platform.spriteArchive). */
	static ResourceCache2 fontArchive;
}
