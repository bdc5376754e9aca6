package unnamed;

/**
 * The colours of the player's recolourable body parts: for each of the 10 appearance slots, the
 * model colours that slot replaces (from the defaults config; see ColorTables.recolorTable for
 * what they are replaced with).
 */
public class TextureTables {

	/** texturePairs[slot][pair]: a model colour recoloured by the slot's chosen colour. */
	static short[][] texturePairs;
}
