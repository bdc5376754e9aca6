package unnamed;

/**
 * Tiles the sprite of a SeventhCategoryType over the canvas on full redraws (enabled). Ready once
 * the sprite's file is in the archive.
 */
public class SeventhCategoryWidget extends SpriteWidget {

	final SeventhCategoryType config;

	SeventhCategoryWidget(ResourceCache2 provider, SeventhCategoryType config) {
		super(provider, config.spriteId);
		this.config = config;
	}

	void draw(boolean enabled) {
		if (enabled && this.sprite != null) {
			this.sprite.drawTiled(0, 0, client.clientWidth * -236519795, client.clientHeight * 1623403015);
		}
	}
}
