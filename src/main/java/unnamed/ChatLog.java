package unnamed;

/**
 * Adds a chat message with no channel and no quick chat id, as InputState.showMessage does.
 */
public class ChatLog {

	/** The trailing parameter is unused. */
	static void addMessage(int type, int id, String name, String displayName, String title, String text, int dummy) {
		MessageDispatcher.addMessage(type, id, name, displayName, title, text, null, -1, -1461662375);
	}
}
