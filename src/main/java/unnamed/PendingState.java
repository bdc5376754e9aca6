package unnamed;

/**
 * Data held while something still refers to it: a primary and a secondary block, each with a
 * count of holders (TileSprite.clearPendingFlags drops them and lets go of the data at zero).
 */
public class PendingState {

	/** Holders of the primary data; read as primaryRefs * -353971635. */
	static int primaryRefs;
	static Object primaryData;
	/** Holders of the secondary data; read as secondaryRefs * 1300362095. */
	static int secondaryRefs;
	static Object secondaryData;
}
