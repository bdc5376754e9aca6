package unnamed;

/**
 * Text commands a script hands over: run as if typed into the debug console, the way a server
 * message of type 98 is (SocialSender.sendMessage).
 */
public class TextCommands {

	static void execute(String command, int dummy) {
		SocialSender.sendMessage(command, dummy);
	}
}
