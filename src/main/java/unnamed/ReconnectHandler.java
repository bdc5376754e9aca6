package unnamed;

/**
 * The server's reconnect packet: the client drops its game connection and resumes the session the
 * way it does when the connection breaks (ClientReset.reconnect).
 */
public class ReconnectHandler {

	static void start(int dummy) {
		ClientReset.reconnect(dummy);
	}
}
