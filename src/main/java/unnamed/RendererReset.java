package unnamed;

/**
 * The reset the server asks for with RESET_RENDERER: every shared cache emptied, so models and
 * sprites made for the old context are made again (MemoryCleaner.clear), and the whole screen
 * marked for redraw.
 */
public class RendererReset {

	void reset(int dummy) {
		MemoryCleaner.clear(dummy);
		if (client.redrawFlags != null)
			java.util.Arrays.fill(client.redrawFlags, true);
	}
}
