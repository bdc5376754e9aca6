package unnamed;

/** Settings applied to the hardware toolkit each time one is made. */
public class RendererOptions {

	/** Turns waiting for the vertical retrace on or off in the current toolkit. */
	static void apply(boolean vsync, int unused) {
		if (MapTile.graphicsContext != null) {
			MapTile.graphicsContext.setVsync(vsync);
		}
	}
}
