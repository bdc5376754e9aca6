package unnamed;

/** Switches the graphics toolkit (see AnimationFrame.loadWorld). */
public class GraphicsMode {

	/**
	 * Makes the toolkit of the given mode current, with no loading label drawn meanwhile; a mode
	 * that fails to start falls back to the software toolkit.
	 */
	static void apply(int mode, boolean keepRunning, int unused) {
		AnimationFrame.loadWorld(mode, null, keepRunning, unused);
	}
}
