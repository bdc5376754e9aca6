package unnamed;

/**
 * Holds the sprite drawn at the right end of a bar; the bar drawing code builds it on first use
 * and clears it when the sprites are reloaded.
 */
public class SpriteB {

	static WidgetComponent rightCap;

	/** A sprite of the other (tiled) frame style, dropped with the rest of its set on reload. */
	static WidgetComponent cachedSprite;
}
