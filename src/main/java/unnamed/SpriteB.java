package unnamed;

/**
 * Holds the sprite drawn at the right end of a bar; the bar drawing code builds it on first use
 * and clears it when the sprites are reloaded.
 */
public class SpriteB {

	static WidgetComponent rightCap;
}
