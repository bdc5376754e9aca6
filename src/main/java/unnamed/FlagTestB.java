package unnamed;

/**
 * The ground item test of the menu entry type checks (the second of FlagTestA to FlagTestD): the
 * codes the menu builder gives ground item entries, 17 to 22 and 1004 (Constants.isMenuActionCode).
 * Constants.getItemCategory puts these in category 2.
 */
public class FlagTestB {

	static boolean matches(int code, int dummy) {
		return Constants.isMenuActionCode(code);
	}

	/** The same test, under the name the message type checks use. */
	static boolean isFlaggedAction(int code, int dummy) {
		return Constants.isMenuActionCode(code);
	}
}
