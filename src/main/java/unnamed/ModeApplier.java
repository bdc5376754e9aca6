package unnamed;

/**
 * The UI mode the server last set (SET_UI_MODE).
 */
public class ModeApplier {
	/** The mode in force; fallback until the server names one. */
	static FlagKind current = FlagKind.fallback;

	/** Makes mode the one in force and repaints the interfaces. */
	static void apply(FlagKind mode, int dummy) {
		current = mode;
		FlagKind.prepareUpdate(dummy);
	}
}
