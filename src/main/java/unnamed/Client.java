package unnamed;

/**
 * Global state of the running client: the preferences, the interface manager, the connection and the player list.
 */
public class Client {
	public static Connection2 connection;
	public static int activeTargetId;
	public static int playerCount;
	public static int cycle;
	public static boolean pendingRefresh;
	public static int messageUpdateCycle;
}
