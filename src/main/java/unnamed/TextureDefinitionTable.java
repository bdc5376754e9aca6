package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The texture definitions (PlayerState2: layer ids in pathPoints, side in energy, blending) a
 * toolkit builds layered textures and models from, by texture id.
 */
public class TextureDefinitionTable {
	private final Map<Integer, PlayerState2> entries = new HashMap<Integer, PlayerState2>();

	/** Stores the definition of one texture id, replacing any earlier one. */
	public void put(int id, PlayerState2 definition) {
		synchronized (entries) {
			entries.put(id, definition);
		}
	}

	/** The definition of texture id, or null when none is known. */
	public PlayerState2 lookup(int id, int dummy) {
		synchronized (entries) {
			return entries.get(id);
		}
	}
}
