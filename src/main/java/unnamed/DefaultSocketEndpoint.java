package unnamed;

import java.io.IOException;
import java.net.Socket;

/**
 * The endpoint used for every server: each open call connects straight to host and port.
 */
public class DefaultSocketEndpoint extends SocketEndpoint {

	@Override
	public Socket openConnection() throws IOException {
		return connect();
	}

	@Override
	public Socket openSocketWithRetry(byte dummy) throws IOException {
		return connect();
	}

	@Override
	public Socket openSocketFallback() throws IOException {
		return connect();
	}

	@Override
	public Socket openSocket() throws IOException {
		return connect();
	}

	@Override
	public Socket openSocketAsync() throws IOException {
		return connect();
	}
}
