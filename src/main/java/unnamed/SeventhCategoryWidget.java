package unnamed;

/**
 * Tiles the sprite of a SeventhCategoryType over the canvas on full redraws (enabled). Ready once
 * the sprite's file is in the archive.
 */
public class SeventhCategoryWidget implements ViewListener {

	final ResourceCache2 provider;
	final SeventhCategoryType config;
	WidgetComponent sprite;

	SeventhCategoryWidget(ResourceCache2 provider, SeventhCategoryType config) {
		this.provider = provider;
		this.config = config;
	}

	void draw(boolean enabled) {
		if (enabled && this.sprite != null) {
			this.sprite.drawTiled(0, 0, client.clientWidth * -236519795, client.clientHeight * 1623403015);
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
