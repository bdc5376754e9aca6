package unnamed;

/**
 * Holds the metrics of the menu font, loaded with the font archive; menus use them in compact
 * mode once they are there.
 */
public class SpriteI {

	static ResultProvider sharedBuffer;
}
