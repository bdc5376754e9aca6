package unnamed;

/**
 * The server's UI-mode packet: keeps the mode the client is in (FlagKind.fallback until the server
 * names one) and has every interface slot redrawn in it.
 */
public class ModeApplier {

	/** The UI mode the server last set. */
	public static FlagKind current = FlagKind.fallback;

	static void apply(FlagKind mode, int dummy) {
		if (mode == current)
			return;
		current = mode;
		for (int i = 0; client.redrawFlags != null && i < client.redrawFlags.length; i++)
			client.redrawFlags[i] = true;
	}
}
