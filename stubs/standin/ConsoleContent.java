package standin;

import java.io.IOException;

import unnamed.Buffer;

/**
 * Stand-in content for the debug console: after login the game server sends one GAME_MESSAGE of
 * type 99, the type the client prints in its debug console instead of the chat box. (The
 * console's fonts, p12 and b12, are in PlaceholderContent.FONTS.)
 */
public class ConsoleContent {

	/** The text of the type 99 message. */
	static final String TEXT = "game server: a message of type 99";

	/**
	 * GAME_MESSAGE as the client reads it: the type (128 minus it), the level type (an int in the
	 * middle-endian order), the flags (0: no titles) and the text.
	 */
	static void enterGame(GameServer.Session session) throws IOException {
		Buffer out = new Buffer(TEXT.length() + 7);
		out.writeByteSub(99, 0);
		out.writeIntMiddleEndian(0, 0);
		out.writeByte(0, 0);
		out.writeString(TEXT, 0);
		session.send("GAME_MESSAGE", out);
	}
}
