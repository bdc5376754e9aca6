package unnamed;

/**
 * The server's notice packet: the text it carries goes into the chat box as a game message (type
 * 0, no sender, no channel, no quick-chat phrase).
 */
public class Notifications {

	static void show(String text, int dummy) {
		MessageDispatcher.addMessage(0, 0, "", "", "", text, null, -1, dummy);
	}
}
