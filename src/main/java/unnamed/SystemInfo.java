package unnamed;

/**
 * Global state that the callers read and write as SystemInfo.x.
 */
public class SystemInfo {
	public static String osName;
}
