package unnamed;

/**
 * A text shown over a tile of the scene (client.overheadTexts) until a game cycle: drawn centred
 * above the tile at its height, then unlinked once the cycle is reached. Ints are stored encoded,
 * as their callers read them.
 */
public class OverheadText extends Resource {

	/** The game cycle at which the text is removed. */
	int endCycle;

	/** The level of the tile. */
	int plane;

	/** The tile's x, in tiles. */
	int tileX;

	/** The tile's y, in tiles. */
	int tileY;

	/** The height above the ground the text is drawn at. */
	int height;

	/** The text drawn. */
	String text;

	/** The RGB colour of the text. */
	int color;
}
