package unnamed;

/**
 * Gives the player's stat levels, as requirement checks read them through the variable source a
 * definition is tested with (CacheReference).
 */
public interface StatSource {

	/** The level of this stat; the dummy is unused. */
	int getIndex(int stat, int dummy);
}
