package unnamed;

import java.io.IOException;

/**
 * The state of the game connection (client.connection) as the login and reconnect checks ask for
 * it, and flushing its queued packets.
 */
public class ConnectionState2 {

	/**
	 * Whether the game connection has a stream open and has not been closed. In the lobby's states
	 * (ObjectTypeFilter.isCombatType) the one connection is the lobby's, so the game's is not.
	 */
	static boolean isConnectedState(int dummy) {
		Connection2 connection = client.connection;
		return connection != null && !connection.closed && connection.currentSink(0) != null
				&& !ObjectTypeFilter.isCombatType(client.gameState * 1539617199, 0);
	}

	/**
	 * Whether the game connection is in use (isConnectedState): the title screen's login requests
	 * (ConfigDecoder.isReadyState) go ahead only while it is not, as the lobby's world request
	 * (ResourceCache3.setPendingString) does.
	 */
	static boolean isIdle(int dummy) {
		return isConnectedState(dummy);
	}

	/**
	 * Writes the packets queued on the game connection to its stream. A write that fails drops
	 * the stream (Connection2.detach), as a lost connection.
	 */
	static void flush(int dummy) {
		Connection2 connection = client.connection;
		if (connection == null || connection.currentSink(0) == null)
			return;
		try {
			connection.flush(0);
		} catch (IOException e) {
			connection.detach((byte) 0);
		}
	}
}
