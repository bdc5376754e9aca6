package unnamed;

/** The start of the scene pass of a frame. */
final class FrameSetup {

	private FrameSetup() {
	}

	/** Resets the drawing context's draw state before the scene's viewport and clip are set. */
	static void begin(int dummy) {
		if (MapTile.graphicsContext != null) {
			MapTile.graphicsContext.resetDrawState();
		}
	}
}
