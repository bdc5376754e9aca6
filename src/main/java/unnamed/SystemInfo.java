package unnamed;

/**
 * The operating system's name and what the machine offers the client.
 */
public class SystemInfo {
	public static String osName;
	public static SystemSpecs specs;
}
