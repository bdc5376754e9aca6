package unnamed;

/**
 * Run when the server names a new lobby or game server: the login request states go back to
 * IDLE (SessionManager.resetStates) and the game server endpoint back to its main port, so the
 * next connection is made afresh to the new address.
 */
public class Connections {

	static void reset(int dummy) {
		SessionManager.resetStates();
		if (ItemListManager.tooltip != null)
			ItemListManager.tooltip.clear(dummy);
	}
}
