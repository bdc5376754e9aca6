package unnamed;

/**
 * Draws a ThirdCategoryType bar: the background on full redraws, then on every draw the filled
 * part in fillColor and the rest in backColor, so the two parts always cover the bar.
 */
public class ThirdCategoryWidget extends ProgressBarOverlay {

	final ThirdCategoryType type;

	ThirdCategoryWidget(ResourceCache2 loaderA, ResourceCache2 loaderB, ThirdCategoryType type) {
		super(loaderA, loaderB, type);
		this.type = type;
	}

	@Override
	void drawFrame(boolean enabled, int x, int y, short unused) {
		if (enabled) {
			MapTile.graphicsContext.fillRect(x, y, this.barWidth(), this.barHeight(), -16777216 | this.type.backColor, 0);
		}
	}

	@Override
	void drawIcon(boolean enabled, int x, int y, int unused) {
		int filled = this.filledWidth();
		MapTile.graphicsContext.fillRect(x, y, filled, this.barHeight(), -16777216 | this.type.fillColor, 0);
		MapTile.graphicsContext.fillRect(x + filled, y, this.barWidth() - filled, this.barHeight(), -16777216 | this.type.backColor, 0);
	}
}
