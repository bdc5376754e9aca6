package unnamed;

/**
 * Fills the canvas with the colour of a FirstCategoryType. Nothing is loaded, so it is ready at
 * once; the fill is drawn on full redraws only (enabled), like the other backgrounds.
 */
public class FirstCategoryWidget implements ViewListener {

	final FirstCategoryType config;

	FirstCategoryWidget(FirstCategoryType config) {
		this.config = config;
	}

	void fill(boolean enabled) {
		if (enabled) {
			MapTile.graphicsContext.fillRect(0, 0, client.clientWidth * -236519795, client.clientHeight * 1623403015,
					-16777216 | this.config.color, 0);
		}
	}

	@Override
	public void drawLabels(boolean enabled, byte unused) {
		this.fill(enabled);
	}

	@Override
	public void drawShadows(boolean enabled) {
		this.fill(enabled);
	}

	@Override
	public void drawBorders(boolean enabled) {
		this.fill(enabled);
	}

	@Override
	public void drawSlots(boolean enabled) {
		this.fill(enabled);
	}

	/** Nothing to load: always ready. */
	@Override
	public boolean isReady(byte unused) {
		return true;
	}

	@Override
	public boolean isEnabled() {
		return true;
	}

	@Override
	public boolean isActive() {
		return true;
	}

	@Override
	public boolean isVisible() {
		return true;
	}

	/** Nothing to build: the colour is drawn straight from the config. */
	@Override
	public void onTick(short unused) {
	}

	@Override
	public void reset() {
	}
}
