package unnamed;

/**
 * Global state that the callers read and write as WindowInfo.x.
 */
public class WindowInfo {
	public static int windowHeight;
}
