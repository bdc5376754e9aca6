package unnamed;

import java.net.InetAddress;
import java.net.InetSocketAddress;

/**
 * Looks up the game server's address as soon as the server names it (SET_GAME_SERVER), on its own
 * thread like SlotY, so that the next connection finds it resolved. address stays null while the
 * lookup runs, or when it failed.
 */
public class NetworkInfo implements Runnable {

	/** The resolver the game server packet uses. */
	public static final NetworkInfo resolver = new NetworkInfo();

	/** The host and port being resolved. */
	volatile String host;
	volatile int port;
	/** The resolved address, null while the lookup runs or when it failed. */
	volatile InetSocketAddress address;

	/** Starts resolving host (the port goes with it); a later call replaces the earlier result. */
	void connect(String host, int port, int dummy) {
		this.host = host;
		this.port = port;
		this.address = null;
		Thread thread = new Thread(this);
		thread.setDaemon(true);
		thread.start();
	}

	@Override
	public void run() {
		String host = this.host;
		int port = this.port;
		InetSocketAddress resolved;
		try {
			resolved = new InetSocketAddress(InetAddress.getByName(host), port);
		} catch (Exception ex) {
			resolved = null;
		}
		if (host == this.host && port == this.port)
			this.address = resolved;
	}
}
