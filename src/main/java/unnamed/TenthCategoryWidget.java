package unnamed;

/**
 * Draws a TenthCategoryType bar: an outline in endColor on full redraws, the filled part in the
 * colour between startColor and endColor that the progress has reached, and the rest in black.
 */
public class TenthCategoryWidget extends ProgressBarOverlay {

	final TenthCategoryType type;

	TenthCategoryWidget(ResourceCache2 loaderA, ResourceCache2 loaderB, TenthCategoryType type) {
		super(loaderA, loaderB, type);
		this.type = type;
	}

	@Override
	void drawFrame(boolean enabled, int x, int y, short unused) {
		if (enabled) {
			MapTile.graphicsContext.drawRect(x - 1, y - 1, this.barWidth() + 2, this.barHeight() + 2, -16777216 | this.type.endColor, 0);
		}
	}

	@Override
	void drawIcon(boolean enabled, int x, int y, int unused) {
		int width = this.barWidth();
		int filled = this.filledWidth();
		int color = width <= 0 ? this.type.startColor : blend(this.type.startColor, this.type.endColor, filled, width);
		MapTile.graphicsContext.fillRect(x, y, filled, this.barHeight(), -16777216 | color, 0);
		MapTile.graphicsContext.fillRect(x + filled, y, width - filled, this.barHeight(), -16777216, 0);
	}

	/** Each channel moves from start toward end by step/steps of the way. */
	static int blend(int start, int end, int step, int steps) {
		int result = 0;
		for (int shift = 0; shift <= 16; shift += 8) {
			int a = start >> shift & 255;
			int b = end >> shift & 255;
			result |= (a + (b - a) * step / steps & 255) << shift;
		}
		return result;
	}
}
