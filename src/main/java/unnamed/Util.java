package unnamed;

/**
 * Other names for LocationObject.describe: the row text of a menu group.
 */
public class Util {

	public static String describe(Context group, int dummy) {
		return LocationObject.describe(group, dummy);
	}

	/** The text whose width sizes the group's row. */
	public static String keyFor(Context group, int dummy) {
		return LocationObject.describe(group, dummy);
	}
}
