package unnamed;

/** The level, x and y that the last coordinate lookup wrote, in that order. */
public class FontHolder {

	static int[] coords = new int[3];
}
