package unnamed;

import jaclib.ping.Ping;
import java.net.InetAddress;

/**
 * The connection's background thread: while the connection has a server attached, it pings that
 * server's host every few seconds and keeps the last round-trip time (1000 ms when the ping
 * fails).
 */
public class WriterTask implements Runnable {
	private String host;
	/** The last round-trip time to the attached host in ms, or -1 when none was measured. */
	public volatile int latency = -1;

	/** Sets the host to ping, or null to stop pinging (the connection was detached). */
	public synchronized void submit(String host, int dummy) {
		this.host = host;
		this.latency = -1;
		notifyAll();
	}

	@Override
	public void run() {
		while (true) {
			String target;
			synchronized (this) {
				while (host == null) {
					try {
						wait();
					} catch (InterruptedException e) {
					}
				}
				target = host;
			}
			int millis;
			try {
				byte[] address = InetAddress.getByName(target).getAddress();
				millis = Ping.y(address[0], address[1], address[2], address[3], 1000L);
			} catch (Throwable e) {
				millis = 1000;
			}
			synchronized (this) {
				if (target.equals(host)) {
					latency = millis;
				}
				try {
					wait(5000L);
				} catch (InterruptedException e) {
				}
			}
		}
	}
}
