package unnamed;

/**
 * Group ids of sprites found by name in the sprite archive.
 */
public class SpriteIds {

	/** The "floorshadows" group. */
	static int floorShadows;
}
