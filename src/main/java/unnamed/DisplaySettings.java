package unnamed;

/**
 * Applies the display mode the server sets (packet SET_DISPLAY_MODE): it becomes
 * DisplayMode.current, which the client loop hands to the interface refresh every tick. Also
 * tells the login request how the canvas is shown (WindowMode.current: 1 fixed, 2 filling the
 * window, 3 full screen).
 */
public class DisplaySettings {

	static int getMode(int dummy) {
		return WindowMode.current;
	}

	static void apply(DisplayMode mode, int dummy) {
		DisplayMode.current = mode;
	}
}
