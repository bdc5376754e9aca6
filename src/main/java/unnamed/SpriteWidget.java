package unnamed;

/**
 * Base of SixthCategoryWidget and SeventhCategoryWidget: a widget that draws one sprite from the
 * archive. Ready once the sprite's file is in the archive; onTick and reset (re)build the sprite
 * from it, and every draw pass goes to draw.
 */
public abstract class SpriteWidget implements ViewListener {

	final ResourceCache2 provider;
	final int spriteId;
	WidgetComponent sprite;

	SpriteWidget(ResourceCache2 provider, int spriteId) {
		this.provider = provider;
		this.spriteId = spriteId;
	}

	abstract void draw(boolean enabled);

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
		return this.provider.ensureFileLoaded(this.spriteId, -1439079481);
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
		this.sprite = UpdateTask.loadSprite(this.provider, this.spriteId, 0);
	}

	@Override
	public void reset() {
		this.sprite = UpdateTask.loadSprite(this.provider, this.spriteId, 0);
	}
}
