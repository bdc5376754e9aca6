package unnamed;

/**
 * Commands that reach the client as text from the server (message type 98) or a script (action
 * code 98): run as if typed into the debug console (EventFactory.runCommand).
 */
public class SocialSender {

	static void sendMessage(String command, int dummy) {
		EventFactory.runCommand(command, true, false, dummy);
	}
}
