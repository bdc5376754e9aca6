package unnamed;

/**
 * What the server-address packets reset once a new server is named.
 */
public class Connections {

	/**
	 * Drops the ping of the old world (ConnectionState.request, so the next report pings anew) and
	 * the saved login connection of the old server (GameSettings.loginConnection).
	 */
	static void reset(int dummy) {
		ConnectionState.request = null;
		GameSettings.loginConnection = null;
	}
}
