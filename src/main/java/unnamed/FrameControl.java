package unnamed;

/** The frame the client draws into. */
public class FrameControl {

	/** Sends what was drawn so far to the screen (flush then present), when a toolkit is up. */
	static void flush(int dummy) {
		GraphicsContext graphics = MapTile.graphicsContext;
		if (graphics != null) {
			graphics.flush();
			graphics.present(dummy);
		}
	}
}
