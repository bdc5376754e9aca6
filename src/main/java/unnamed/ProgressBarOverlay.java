package unnamed;

/**
 * Base of the loading-screen progress bars that AbstractTimerOverlay frames with the status text:
 * each bar gives drawFrame (the static part, drawn on full redraws) and drawIcon (the filled part);
 * the other draw names of AbstractTimerOverlay lead to these two.
 */
abstract class ProgressBarOverlay extends AbstractTimerOverlay {

	ProgressBarOverlay(ResourceCache2 loaderA, ResourceCache2 loaderB, Descriptor config) {
		super(loaderA, loaderB, config);
	}

	/** The bar's width in pixels (config.width). */
	int barWidth() {
		return 1292495785 * this.config.width;
	}

	/** The bar's height in pixels (config.height). */
	int barHeight() {
		return 721905473 * this.config.height;
	}

	/** How many pixels of the bar's width the smoothed progress fills (0 to barWidth). */
	int filledWidth() {
		int percent = this.computeProgressPercent();
		if (percent < 0) {
			percent = 0;
		}
		if (percent > 10000) {
			percent = 10000;
		}
		return percent * this.barWidth() / 10000;
	}

	@Override
	void drawBackdrop(boolean enabled, int x, int y) {
		this.drawFrame(enabled, x, y, (short) 0);
	}

	@Override
	void drawBorder(boolean enabled, int x, int y) {
		this.drawFrame(enabled, x, y, (short) 0);
	}

	@Override
	void drawCursor(boolean enabled, int x, int y) {
		this.drawFrame(enabled, x, y, (short) 0);
	}

	@Override
	void drawGlow(boolean enabled, int x, int y) {
		this.drawIcon(enabled, x, y, 0);
	}

	@Override
	void drawLabel(boolean enabled, int x, int y) {
		this.drawIcon(enabled, x, y, 0);
	}
}
