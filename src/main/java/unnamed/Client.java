package unnamed;

/**
 * The client's global state under the name some callers use: every field not declared here is
 * client's own (connection, cycle and the others).
 */
public class Client extends client {
	public static int activeTargetId;
	public static boolean pendingRefresh;
	public static int messageUpdateCycle;
	/** The local player's keyed values as the script ops look them up. */
	static final PlayerLookups lookups = new PlayerLookups();
}
