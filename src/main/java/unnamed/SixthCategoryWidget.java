package unnamed;

/**
 * Draws the sprite of a SixthCategoryType at its anchored place. Ready once the sprite's file is
 * in the archive; onTick and reset (re)build the sprite from it.
 */
public class SixthCategoryWidget implements ViewListener {

	final ResourceCache2 provider;
	final SixthCategoryType config;
	WidgetComponent sprite;

	SixthCategoryWidget(ResourceCache2 provider, SixthCategoryType config) {
		this.provider = provider;
		this.config = config;
	}

	void draw(boolean enabled) {
		if (enabled && this.sprite != null) {
			int x = this.config.horizontalAnchor.computeOffsetWithFlag(this.sprite.getWidth(),
					client.clientWidth * -236519795, (short) 0) + this.config.offsetX;
			int y = this.config.verticalAnchor.alignY(this.sprite.getHeight(), client.clientHeight * 1623403015, 0)
					+ this.config.offsetY;
			this.sprite.draw(x, y);
		}
	}

	@Override
	public void drawLabels(boolean enabled, byte unused) {
		this.draw(enabled);
	}

	@Override
	public void drawShadows(boolean enabled) {
		this.draw(enabled);
	}

	@Override
	public void drawBorders(boolean enabled) {
		this.draw(enabled);
	}

	@Override
	public void drawSlots(boolean enabled) {
		this.draw(enabled);
	}

	@Override
	public boolean isReady(byte unused) {
		return this.provider.ensureFileLoaded(this.config.spriteId, -1439079481);
	}

	@Override
	public boolean isEnabled() {
		return this.isReady((byte) 0);
	}

	@Override
	public boolean isActive() {
		return this.isReady((byte) 0);
	}

	@Override
	public boolean isVisible() {
		return this.isReady((byte) 0);
	}

	@Override
	public void onTick(short unused) {
		this.sprite = UpdateTask.loadSprite(this.provider, this.config.spriteId, 0);
	}

	@Override
	public void reset() {
		this.sprite = UpdateTask.loadSprite(this.provider, this.config.spriteId, 0);
	}
}
