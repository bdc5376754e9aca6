package unnamed;

/**
 * The operating system's name and what the machine offers the client.
 */
public class SystemInfo {
	/**
	 * The operating system's name in lower case, as the callers test it with startsWith("win"),
	 * "mac" or "linux".
	 */
	public static String osName = System.getProperty("os.name", "").toLowerCase();
	public static SystemSpecs specs;
}
