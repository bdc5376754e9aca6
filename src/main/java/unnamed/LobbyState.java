package unnamed;

/** What the lobby login left: a failed game login goes back to the lobby only when there is one. */
public class LobbyState {

	/** The server the lobby login reply named (ItemListManager.currentServer); null before any lobby login. */
	TooltipData getCurrentState(int dummy) {
		return ItemListManager.currentServer;
	}
}
