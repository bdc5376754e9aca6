package unnamed;

/**
 * Draws the sprite of a SixthCategoryType at its anchored place. Ready once the sprite's file is
 * in the archive; onTick and reset (re)build the sprite from it.
 */
public class SixthCategoryWidget extends SpriteWidget {

	final SixthCategoryType config;

	SixthCategoryWidget(ResourceCache2 provider, SixthCategoryType config) {
		super(provider, config.spriteId);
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
}
