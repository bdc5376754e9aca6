package unnamed;

import java.io.IOException;

/**
 * Opens connections to servers.
 */
public class SocketOpener {

	/** Connects to the endpoint and returns the connection, with bufferSize bytes of input buffer. */
	public static Connection open(SocketEndpoint endpoint, int bufferSize, int dummy) throws IOException {
		return new Connection(endpoint.openSocket(), bufferSize);
	}
}
