package unnamed;

/**
 * The description of this machine the login sends after the preferences (CacheEntry.machineInfo):
 * its system, Java and memory, for the server's records. The layout is this client's own, the one
 * its game server stand-in reads: a version byte (1), then the OS name, the OS architecture, the
 * Java version and the Java vendor as strings, the memory Java may use in MB as an unsigned short
 * (capped at 65535), and the processor count as an unsigned byte (capped at 255).
 */
public class MachineInfo {

	static final int VERSION = 1;

	String osName() {
		return SystemInfo.osName;
	}

	String osArch() {
		return SystemProperties.osArch;
	}

	String javaVersion() {
		return System.getProperty("java.version", "");
	}

	String javaVendor() {
		return System.getProperty("java.vendor", "");
	}

	int memoryMb() {
		return Math.max(0, Math.min(65535, ClientEnvironment.maxMemory * 1395754607));
	}

	int processors() {
		return Math.max(0, Math.min(255, ClientEnvironment.processorCount * 462326179));
	}

	/** The bytes write takes. */
	public int size(int dummy) {
		return 1 + stringSize(osName()) + stringSize(osArch()) + stringSize(javaVersion()) + stringSize(javaVendor()) + 2 + 1;
	}

	static int stringSize(String text) {
		return GameWindow.encodeCp1252(text, 0).length + 1;
	}

	/** Writes the layout above. */
	public void write(Buffer buffer, int dummy) {
		buffer.writeByte(VERSION, 0);
		buffer.writeString(osName(), 0);
		buffer.writeString(osArch(), 0);
		buffer.writeString(javaVersion(), 0);
		buffer.writeString(javaVendor(), 0);
		buffer.writeShort(memoryMb(), 0);
		buffer.writeByte(processors(), 0);
	}
}
