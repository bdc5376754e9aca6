package standin;

import java.io.IOException;

import unnamed.Buffer;
import unnamed.GameWindow;
import unnamed.Huffman;

/**
 * Stand-in content for the chat: the chat box in the game's root interface (group
 * GameServer.rootInterface of the interface archive, 8; component INPUT, beside
 * InterfaceContent's), a text whose key hook (the nineteenth hook list, which the client's
 * InterfaceKeys queues with each key's code and character) runs KEY_SCRIPT: Enter (key code 84)
 * sends the text as chat (instruction 190) and empties it, a key with a character adds it to the
 * text. The quick chat button (component QUICK) runs QUICK_SCRIPT on a left press: it makes a
 * quick chat message of phrase 1, its value 0 (instruction 523), and sends it (instruction 75,
 * ACTION_BODY). The filters button (component FILTERS) runs FILTER_SCRIPT: the client sends its
 * own chat filters (instruction 967, sessionInfo: client.sessionParam 0, the private chat filter 1,
 * client.sessionOption 2), which the server prints.
 * What the game server does for chat: after login a game message (type 0, the chat box) of
 * welcome; each chat line the client sends (chatMessage, the text as a plain string) is printed
 * and sent back as PUBLIC_CHAT from the player (index 1), its text coded with the placeholder
 * Huffman table (PlaceholderContent.HUFFMAN) by the client's own codec; each quick chat message
 * is printed and sent back as a quick chat PUBLIC_CHAT. After login it also sends the chat
 * filters and settings, each at its first setting, and a quick chat echo of phrase 1 (PHRASES)
 * with the value 42.
 */
public class ChatContent {

	/** The chat box's input component (file of the root interface's group). */
	public static final int INPUT = 20;
	/** The key hook's script (group of the script archive, 14). */
	static final int KEY_SCRIPT = 5201;
	/** The quick chat button's component id, and its click script. */
	public static final int QUICK = 21;
	static final int QUICK_SCRIPT = 5202;
	/** The filters button's component id, and its click script. */
	public static final int FILTERS = 22;
	static final int FILTER_SCRIPT = 5203;
	/** Instruction ids (ObjectKind): push an int local, jump when two ints are equal, the active component's text, a string and a character joined, send chat, make and send a quick chat message, send the chat filters. */
	static final int LOCAL = 783, IF_EQUAL = 302, GET_TEXT = 1097, APPEND_CHAR = 85, SEND_CHAT = 190, QUICK_MAKE = 523, QUICK_SEND = 75,
			SEND_FILTERS = 967;
	/** The welcome message. */
	public static final String WELCOME = "Welcome to the stand-in game server.";

	/** Puts the chat box, the two buttons, their scripts and the quick chat phrases in the cache. */
	static void put(PlaceholderCache cache) {
		cache.putFile(WorldContent.INTERFACES, GameServer.rootInterface, INPUT, InterfaceContent.component(4, 10, 470, 500, 20, 0, InterfaceContent.text(""), "",
				InterfaceContent.hooks(19, KEY_SCRIPT), 0, null));
		int P = InterfaceContent.PUSH, R = InterfaceContent.RETURN, T = InterfaceContent.SET_TEXT;
		// int local 0 is the key code, 1 the character (0 for none); a jump skips its operand's count.
		cache.put(14, KEY_SCRIPT, InterfaceContent.script(LOCAL, 0, P, 84, IF_EQUAL, 8, LOCAL, 1, P, 0, IF_EQUAL, 4, GET_TEXT, 0, LOCAL, 1,
				APPEND_CHAR, 0, T, 0, R, 0, GET_TEXT, 0, SEND_CHAT, 0, P, "", T, 0, R, 0));
		cache.putFile(WorldContent.INTERFACES, GameServer.rootInterface, QUICK, InterfaceContent.component(3, 160, 50, 120, 40, 2, new byte[] { 0x00, (byte) 0xc0, 1, 0 },
				"Quick chat", InterfaceContent.hooks(12, QUICK_SCRIPT), 0, null));
		cache.put(14, QUICK_SCRIPT, InterfaceContent.script(P, 1, QUICK_MAKE, 0, P, 0, QUICK_SEND, 0, R, 0));
		cache.putFile(WorldContent.INTERFACES, GameServer.rootInterface, FILTERS, InterfaceContent.component(3, 300, 50, 120, 40, 2, new byte[] { 0x40, 0x40, 1, 0 },
				"Filters", InterfaceContent.hooks(12, FILTER_SCRIPT), 0, null));
		cache.put(14, FILTER_SCRIPT, InterfaceContent.script(P, 0, P, 1, P, 2, SEND_FILTERS, 0, R, 0));
		for (int id = 0; id < PHRASES.length; id++) {
			cache.putFile(25, 1, id, PHRASES[id]);
		}
	}

	/**
	 * The quick chat phrases' texts, and the phrases (the text data archive, 25, group 1, a file
	 * each, as QuickChatPhrase reads them): 0 a plain text, 1 a text with one value of FormatType 2
	 * (four bytes, no parameters) between its two parts.
	 */
	static final String[] TEXTS = { "Hello!", "I have < coins." };
	static final byte[][] PHRASES = { phrase(TEXTS[0], false), phrase(TEXTS[1], true) };

	/** A phrase: opcode 1 its text, opcode 3 (when value) one value of FormatType 2, then 0, the end. */
	static byte[] phrase(String text, boolean value) {
		Buffer buffer = new Buffer(text.length() + 8);
		buffer.writeByte(1, 0);
		buffer.writeString(text, 0);
		if (value) {
			buffer.writeByte(3, 0);
			buffer.writeByte(1, 0);
			buffer.writeShort(2, 0);
		}
		buffer.writeByte(0, 0);
		return PlaceholderCache.written(buffer);
	}

	/* Each chat line and quick chat message is printed and sent back, the chat filters printed (registered once, for every session). */
	static {
		GameServer.on("chatMessage", (from, payload) -> {
			String text = payload.readString(0);
			System.out.println("gs: chat \"" + text + "\"");
			from.send("PUBLIC_CHAT", publicChat(1, text));
		});
		GameServer.on("ACTION_BODY", ChatContent::quickChat);
		GameServer.on("sessionInfo", (from, payload) -> System.out.println("gs: chat filters " + payload.readInt(0) + ", private chat "
				+ payload.readInt(0) + ", " + payload.readInt(0)));
	}

	/**
	 * A quick chat message (ScriptHandlers.sendPacketBody: a byte the script gave, the phrase id,
	 * the phrase's values as QuickChatPhrase.encode writes them) printed and sent back as a quick
	 * chat PUBLIC_CHAT from the player: its colour word with the quick chat bit (0x8000), then the
	 * phrase id and values as they came.
	 */
	static void quickChat(GameServer.Session from, Buffer payload) throws IOException {
		int value = payload.readUnsignedByte(0);
		int start = payload.position * -633134039;
		int phrase = payload.readUnsignedShort(0);
		int length = payload.data.length - start;
		System.out.println("gs: quick chat " + value + ", phrase " + phrase + (phrase < TEXTS.length ? " \"" + TEXTS[phrase] + "\"" : "") + ", "
				+ (length - 2) + " bytes of values");
		Buffer out = new Buffer(5 + length);
		out.writeShort(1, 0);
		out.writeShort(0x8000, 0);
		out.writeByte(0, 0);
		out.writeBytes(payload.data, start, length, 0);
		from.send("PUBLIC_CHAT", out);
	}

	/** After login: the chat filters and settings, the welcome message and a quick chat echo. */
	static void enterGame(GameServer.Session session) throws IOException {
		Buffer echo = new Buffer(32);
		echo.writeString(session.name, 0);
		echo.writeShort(1, 0);
		echo.writeInt(42, 0);
		// The chat filters and settings, each at its first setting: filter level 0 and off, setting 0
		// (ClientSetting.DEFAULT), private chat 0 (StaticRegistry.ON), and the two settings of
		// SET_MINIMAP_STATE (client.sessionOption, sessionParam) 0.
		session.send("SET_CHAT_FILTER", new byte[3]);
		session.send("SET_CHAT_SETTING", new byte[1]);
		session.send("SET_CHAT_MODE", new byte[1]);
		session.send("SET_MINIMAP_STATE", new byte[] { (byte) 128, 0 });
		session.send("GAME_MESSAGE", gameMessage(0, WELCOME));
		session.send("QUICK_CHAT_ECHO", echo);
	}

	/**
	 * GAME_MESSAGE as the client reads it: the type (128 minus it), the level type (an int in the
	 * middle-endian order), the flags (0: no titles) and the text.
	 */
	static Buffer gameMessage(int type, String text) {
		Buffer out = new Buffer(text.length() + 7);
		out.writeByteSub(type, 0);
		out.writeIntMiddleEndian(0, 0);
		out.writeByte(0, 0);
		out.writeString(text, 0);
		return out;
	}

	/**
	 * PUBLIC_CHAT as the client reads it: the player's index, the colour and effect (0), the mode
	 * (0, plain) and the text: its length (a smart) and its bytes Huffman-coded.
	 */
	public static Buffer publicChat(int player, String text) {
		byte[] bytes = GameWindow.encodeCp1252(text, 0);
		Buffer out = new Buffer(bytes.length * 2 + 16);
		out.writeShort(player, 0);
		out.writeShort(0, 0);
		out.writeByte(0, 0);
		if (bytes.length < 128) {
			out.writeByte(bytes.length, 0);
		} else {
			out.writeShort(bytes.length + 32768, 0);
		}
		int position = out.position * -633134039;
		out.position += new Huffman(PlaceholderContent.HUFFMAN).compress(bytes, 0, bytes.length, out.data, position) * 273987609;
		return out;
	}
}
