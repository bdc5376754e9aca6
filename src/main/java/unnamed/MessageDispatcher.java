package unnamed;

/**
 * Puts a chat message into the message log (MessageLog.addEntry).
 */
public class MessageDispatcher {

	/**
	 * Adds a message of the given type: the sender's name as shown and as given, its plain
	 * form, the text, the channel it came through (or null) and the quick chat id (or -1). The
	 * trailing int is unused.
	 */
	static void addMessage(int type, int id, String name, String displayName, String title, String text, String channel, int quickChatId, int dummy) {
		MessageLog.addEntry(type, id, name, displayName, title, text, channel, quickChatId);
	}

	/** A chat message without channel or quick chat id; the trailing int is unused. */
	static void showMessage(int type, int id, String name, String displayName, String title, String text, int dummy) {
		addMessage(type, id, name, displayName, title, text, null, -1, dummy);
	}
}
