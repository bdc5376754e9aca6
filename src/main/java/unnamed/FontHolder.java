package unnamed;

/** The level, x and y that the last coordinate lookup wrote, in that order. */
public class FontHolder {

	static int[] coords = new int[3];
	/** A cache the mode switch (ModeKind) empties with the others. */
	static HashCache pool = new HashCache(8);
}
