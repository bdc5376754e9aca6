package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.jupiter.api.Test;
import standin.ChatContent;
import standin.GameServer;

/**
 * Logged in to the stand-ins, a line typed in the chat box and Enter leave the client as the chat
 * packet, its text a plain string; the server's PUBLIC_CHAT of it, Huffman-coded, is read back
 * into the chat box and queued over the player's head. An empty line sends nothing. The quick
 * chat button sends phrase 1 with its value, whose echo shows as quick chat; the filters button
 * sends the client's own chat filters.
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
		BlockingQueue<String> lines = new ArrayBlockingQueue<String>(4);
		BlockingQueue<Integer> phrases = new ArrayBlockingQueue<Integer>(4);
		BlockingQueue<Integer> filters = new ArrayBlockingQueue<Integer>(4);
		GameServer.on("chatMessage", (session, payload) -> lines.add(payload.readString(0)));
		GameServer.on("ACTION_BODY", (session, payload) -> {
			payload.readUnsignedByte(0);
			phrases.add(payload.readUnsignedShort(0));
		});
		GameServer.on("sessionInfo", (session, payload) -> filters.add(payload.readInt(0) << 8 | payload.readInt(0) << 4 | payload.readInt(0)));
		InterfaceTest.logIn("test");
		InterfaceTest.await(() -> ChatContent.WELCOME.equals(newest(0)) && InterfaceTest.component(ChatContent.INPUT) != null
				&& Globals.localPlayer.name != null);
		type("\n");
		type("Hello there\n");
		assertEquals("Hello there", lines.poll(30, TimeUnit.SECONDS)); // the empty line sent nothing before it
		InterfaceTest.await(() -> "Hello there".equals(newest(2)));
		assertEquals("Hello there", Globals.localPlayer.speech.title);
		// queued over the player's head by the frame's overlays
		InterfaceTest.await(() -> client.overheadCount * 279682813 == 1 && client.overheadSources[0] == Globals.localPlayer.speech);
		assertEquals(192, Globals.localPlayer.getOverheadHeight((short) 0)); // at the top of its model (WorldContent.box), not under the feet

		click(ChatContent.QUICK, 220, 70);
		assertEquals(1, phrases.poll(30, TimeUnit.SECONDS));
		InterfaceTest.await(() -> "I have 0 coins.".equals(newest(17)) && "I have 0 coins.".equals(Globals.localPlayer.speech.title));
		click(ChatContent.FILTERS, 360, 70); // the client's own filters: 0, private chat 1, 2
		assertEquals(0x012, filters.poll(30, TimeUnit.SECONDS));
	}

	/** A left press on root interface component file at (x, y), once the pointer is on it. */
	static void click(int file, int x, int y) throws InterruptedException {
		InterfaceTest.hover(InterfaceTest.component(file), x, y);
		GameState mouse = (GameState) client.inputState;
		mouse.mousePressed(new MouseEvent(GameWindow.canvas, MouseEvent.MOUSE_PRESSED, 0, 0, x, y, 1, false, MouseEvent.BUTTON1));
		mouse.mouseReleased(new MouseEvent(GameWindow.canvas, MouseEvent.MOUSE_RELEASED, 0, 0, x, y, 1, false, MouseEvent.BUTTON1));
	}
}
