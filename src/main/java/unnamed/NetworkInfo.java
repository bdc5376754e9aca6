package unnamed;

import java.net.InetAddress;

/**
 * Resolves the address of the game server the server names ahead of the connection.
 */
public class NetworkInfo implements Runnable {
	/** The resolver the server-address packet uses. */
	static final NetworkInfo resolver = new NetworkInfo();

	private String host;
	private int port;
	/** The resolved address of host, or null while it is looked up or when it failed. */
	volatile InetAddress address;

	/** Looks host up on a daemon thread; port is kept for the connection. */
	synchronized void connect(String host, int port, int dummy) {
		this.host = host;
		this.port = port;
		this.address = null;
		Thread thread = new Thread(this);
		thread.setDaemon(true);
		thread.start();
	}

	synchronized int getPort() {
		return port;
	}

	@Override
	public void run() {
		String target;
		synchronized (this) {
			target = host;
		}
		if (target == null)
			return;
		try {
			InetAddress resolved = InetAddress.getByName(target);
			synchronized (this) {
				if (target.equals(host))
					address = resolved;
			}
		} catch (Exception e) {
			// Left null: the connection resolves the name itself.
		}
	}
}
