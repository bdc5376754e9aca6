package unnamed;

/**
 * Global state that the callers read and write as PlatformInfo.x.
 */
public class PlatformInfo {
	public static String osName;
}
