package unnamed;

/**
 * The mode setting last stored by LoginSettings, which the script ops read.
 */
public class ModeState {
	/** The mode, read as {@code mode * 499744749}. */
	public static int mode;

	/** Records value as the current mode. */
	public static void applyMode(int value, int dummy) {
		mode = value * 2059843045;
	}
}
