package unnamed;

/**
 * Global state that the callers read and write as ScreenScale.x.
 */
public class ScreenScale {
	public static int factor;
}
