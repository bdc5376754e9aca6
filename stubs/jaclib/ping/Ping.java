package jaclib.ping;

import java.net.InetAddress;

/**
 * Stand-in for the outside library jaclib (its ping), for this client. Pings an IPv4 address in
 * plain Java with InetAddress.isReachable (ICMP echo where the system allows it, else a TCP probe
 * on the echo port) and times it.
 */
public class Ping {

	/** Nothing native to load; kept because the client calls it before pinging. */
	public static void init() {
	}

	/**
	 * Pings the address a.b.c.d (each part a byte, signed or not) and returns the round trip in
	 * milliseconds, or the timeout when no answer came in time.
	 */
	public static int y(int a, int b, int c, int d, long timeout) throws java.io.IOException {
		InetAddress address = InetAddress.getByAddress(
				new byte[] { (byte) a, (byte) b, (byte) c, (byte) d });
		long start = System.nanoTime();
		if (!address.isReachable((int) timeout)) {
			return (int) timeout;
		}
		return (int) ((System.nanoTime() - start) / 1000000L);
	}
}
