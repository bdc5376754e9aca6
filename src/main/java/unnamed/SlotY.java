package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Looks up, on its own thread, the host name of an IPv4 address given as an int (most significant
 * byte first): the address the account last logged in from, which the lobby login reply sends
 * (ProgressElement). A script op shows the name (DefaultDefinitionSource.pushDisplayName).
 */
public class SlotY implements Runnable {

	final int address;
	/** The host name; null until the lookup ends, the dotted address when it fails. */
	volatile String hostName;

	SlotY(int address) {
		this.address = address;
	}

	@Override
	public void run() {
		String name;
		try {
			byte[] bytes = {(byte) (address >>> 24), (byte) (address >> 16), (byte) (address >> 8), (byte) address};
			name = InetAddress.getByAddress(bytes).getHostName();
		} catch (UnknownHostException | SecurityException ex) {
			name = (address >>> 24) + "." + (address >> 16 & 255) + "." + (address >> 8 & 255) + "." + (address & 255);
		}
		hostName = name;
	}

	/** The host name, or null while the lookup runs. */
	String getDisplayName(int dummy) {
		return hostName;
	}
}
