package unnamed;

import java.awt.Canvas;
import java.awt.Dimension;

/**
 * Keeps the drawing surface in step with the canvas while the loading thread is the only one
 * drawing (TickRunnable, before Spell.minimum): a surface made for another canvas size is
 * outdated.
 */
final class ConfigCheck {

	private ConfigCheck() {
	}

	/**
	 * When the canvas's size differs from the one the client last laid out (Display.width,
	 * ScreenMetrics.height), takes the new size and resizes the drawing context to it, as the
	 * window mode change does.
	 */
	static void handleOutdated(int dummy) {
		GraphicsContext context = MapTile.graphicsContext;
		Canvas canvas = GameWindow.canvas;
		if (context == null || canvas == null) {
			return;
		}
		Dimension size = canvas.getSize();
		if (size.width <= 0 || size.height <= 0) {
			return;
		}
		if (size.width == Display.width * -685449975 && size.height == ScreenMetrics.height * 626229573) {
			return;
		}
		Display.width = size.width * -844119751;
		ScreenMetrics.height = size.height * -879564403;
		client.clientWidth = size.width * 1046213701;
		client.clientHeight = size.height * -187554889;
		context.resize(canvas, size.width, size.height, 0);
	}
}
