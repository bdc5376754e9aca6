package unnamed;

/**
 * Applies the display mode the server sets (packet SET_DISPLAY_MODE): it becomes
 * DisplayMode.current, which the client loop hands to the interface refresh every tick.
 */
public class DisplaySettings {

	static void apply(DisplayMode mode, int dummy) {
		DisplayMode.current = mode;
	}
}
