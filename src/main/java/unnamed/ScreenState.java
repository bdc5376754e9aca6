package unnamed;

/**
 * Global state that the callers read and write as ScreenState.x.
 */
public class ScreenState {
	public static int canvasHeight;
}
