package unnamed;

/**
 * The lobby server the game server names (its SET_LOBBY_SERVER packet): its address and its id.
 * The game login request sends the id back (ItemListManager.fallbackServer); 0 until named.
 * id is kept encoded: written * -1513916635, read as id * -1511273299.
 */
public class LobbyServer {

	/** The lobby server last named. */
	static final LobbyServer server = new LobbyServer();

	String address;
	int id;
}
