package unnamed;

/**
 * Another name for ModeState, which records the current mode.
 */
public class CursorState {

	public static void applyMode(int value, int dummy) {
		ModeState.applyMode(value, dummy);
	}
}
