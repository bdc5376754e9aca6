package unnamed;

/**
 * Holds a definition cache built while the game starts.
 */
public class NameMatcher {

	/** Built by GameFlow from the definition archive and cleared with the other caches. */
	static ResourceCache3 cache;
}
