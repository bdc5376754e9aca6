package unnamed;

/** The mouse cursor, under the name the session reset (BufferMode.clearSession) uses. */
public class CursorManager {

	/** Shows the default cursor again (CursorState.set with -1). */
	static void reset(int dummy) {
		CursorState.set(-1, dummy);
	}
}
