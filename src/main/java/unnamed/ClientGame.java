package unnamed;

/**
 * Which game the client is built for; the login requests send its id right after the language
 * (Constants2.settings).
 */
public class ClientGame {

	/** The main game, id 0. */
	static final ClientGame MAIN = new ClientGame("game", 0);

	final String name;
	final int id;

	ClientGame(String name, int id) {
		this.name = name;
		this.id = id;
	}

	/** The id the login request sends. The argument is unused. */
	int getValue(int dummy) {
		return this.id;
	}
}
