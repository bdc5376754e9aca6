package unnamed;

/**
 * Another name for ModeState, which records the current mode.
 */
public class CursorState {

	public static void applyMode(int value, int dummy) {
		ModeState.applyMode(value, dummy);
	}

	/** Shows cursor id (-1 the default): ColorDecoder.updateCursor. */
	public static void set(int id, int dummy) {
		ColorDecoder.updateCursor(id, dummy);
	}
}
