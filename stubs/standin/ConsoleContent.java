package standin;

import java.io.IOException;

/**
 * Stand-in content for the debug console: after login the game server sends one GAME_MESSAGE of
 * type 99, the type the client prints in its debug console instead of the chat box. (The
 * console's fonts, p12 and b12, are in PlaceholderContent.FONTS.)
 */
public class ConsoleContent {

	/** The text of the type 99 message. */
	static final String TEXT = "game server: a message of type 99";

	/** The type 99 GAME_MESSAGE (ChatContent.gameMessage). */
	static void enterGame(GameServer.Session session) throws IOException {
		session.send("GAME_MESSAGE", ChatContent.gameMessage(99, TEXT));
	}
}
