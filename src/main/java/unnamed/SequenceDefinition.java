package unnamed;

/**
 * A graphic (spot animation) type, loaded and cached by an IndexedCache under cacheKey: the
 * sequence that animates it and how it plays.
 */
public class SequenceDefinition {

	/** The cache that loaded this type. */
	IndexedCache context;
	/** The id it was loaded under; read it as cacheKey * 234621577. */
	int cacheKey;
	/** The sequence that animates it, -1 for none; read as animationId * 808300199. */
	public int animationId = 716105449;
	public boolean animated;
	public boolean chained;
	public boolean flagged;
	public boolean resetOnStart;
}
