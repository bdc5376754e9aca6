package standin;

/**
 * Stand-in: what the placeholder cache holds for the login job. The game's root interface
 * (GameServer.rootInterface of the interface archive, 8), which the game server stand-in opens
 * after login: a layer the size of the client's area and, in it, a filled rectangle of the game's
 * colour (green, so that a screenshot tells it from the title screen).
 */
public class LoginContent {

	/** Puts the login job's groups into cache. */
	static void put(PlaceholderCache cache) {
		cache.putFile(8, GameServer.rootInterface, 0, PlaceholderContent.component(0, 765, 503, -1, new byte[] { 0, 0, 0, 0 }));
		cache.putFile(8, GameServer.rootInterface, 1, PlaceholderContent.component(3, 765, 503, 0, new byte[] { 0x5f, 0x2f, 1, 0 }));
	}
}
