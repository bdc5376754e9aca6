package unnamed;

/**
 * The notify packet: the text it carries goes to the chat box as a game message (type 0).
 */
public class Notifications {

	static void show(String text, int dummy) {
		MessageDispatcher.addMessage(0, 0, "", "", "", text, null, -1, dummy);
	}
}
