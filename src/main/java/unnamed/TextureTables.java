package unnamed;

/**
 * The colours of the player's recolourable body parts: for each of the 10 appearance slots, the
 * model colours that slot replaces (from the defaults config; see ColorTables.recolorTable for
 * what they are replaced with).
 */
public class TextureTables extends InitTasks {

	/**
	 * Scene step kind 17. The scene file is this client's own and nothing beside this decoder reads
	 * or writes it, so nothing shows this kind's fields or work: it reads none and changes nothing.
	 */
	TextureTables(Buffer buffer) {
		super(buffer);
	}


	/** texturePairs[slot][pair]: a model colour recoloured by the slot's chosen colour. */
	static short[][] texturePairs;
}
