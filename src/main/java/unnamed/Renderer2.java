package unnamed;

import jaclib.ping.Ping;

/**
 * The task the server's START_TASK packet starts on its own lowest-priority thread: its int is an
 * IPv4 address (most significant byte first, as SlotY takes one), which the task pings once, as
 * the connection's WriterTask pings its host, keeping the round-trip time (1000 ms when the ping
 * fails, -1 until it is done).
 */
public class Renderer2 implements Runnable {

	/** The address to ping. */
	final int address;
	/** The round-trip time in ms, -1 until measured, 1000 when the ping failed. */
	volatile int latency = -1;

	Renderer2(int address) {
		this.address = address;
	}

	@Override
	public void run() {
		int millis;
		try {
			millis = Ping.y((byte) (address >>> 24), (byte) (address >> 16), (byte) (address >> 8), (byte) address, 1000L);
		} catch (Throwable ex) {
			millis = 1000;
		}
		latency = millis;
	}
}
