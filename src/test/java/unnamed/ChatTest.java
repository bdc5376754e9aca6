package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.KeyEvent;
import org.junit.jupiter.api.Test;
import standin.ChatContent;

/**
 * Logged in to the stand-ins, a line typed in the chat box and Enter leave the client as the chat
 * packet; the server's PUBLIC_CHAT of it, Huffman-coded, is read back into the chat box and over
 * the player's head. An empty line sends nothing.
 */
class ChatTest {

	/** The newest entry of the chat box's history of type, or null. */
	static String newest(int type) {
		MessageHistory history = (MessageHistory) MessageLog.groups.get(type);
		return history == null || history.entries[0] == null ? null : history.entries[0].extraText;
	}

	static void type(String keys) {
		AwtRenderer keyboard = (AwtRenderer) KeyHandler.keyboard;
		for (char c : keys.toCharArray()) {
			int code = c == '\n' ? KeyEvent.VK_ENTER : KeyEvent.getExtendedKeyCodeForChar(c);
			keyboard.keyPressed(new KeyEvent(GameWindow.canvas, KeyEvent.KEY_PRESSED, 0, 0, code, c));
			keyboard.keyReleased(new KeyEvent(GameWindow.canvas, KeyEvent.KEY_RELEASED, 0, 0, code, c));
		}
	}

	@Test
	void typedLineGoesOutAndComesBackAsPublicChat() throws Exception {
		InterfaceTest.logIn("test");
		InterfaceTest.await(() -> ChatContent.WELCOME.equals(newest(0)) && InterfaceTest.component(ChatContent.INPUT) != null
				&& Globals.localPlayer.name != null);
		DebugConsole.initialized = false; // closed, as ConsoleTest in this JVM may leave it open
		type("\n");
		type("Hello there\n");
		InterfaceTest.await(() -> "Hello there".equals(newest(2)));
		assertEquals("Hello there", Globals.localPlayer.speech.title);
		// queued over the player's head by the frame's overlays
		InterfaceTest.await(() -> client.overheadCount * 279682813 == 1 && client.overheadSources[0] == Globals.localPlayer.speech);
		assertEquals(1, ((MessageHistory) MessageLog.groups.get(2)).count * 1795045017);
	}
}
