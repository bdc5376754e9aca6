package unnamed;

/**
 * Holds the loader of sequence definitions, set once the game's archives are open.
 */
public class DefinitionRegistry {

	/**
	 * Loads and caches SequenceDefinition entries by id.
	 */
	static IndexedCache sequences;

	/**
	 * The same loader as sequences, under the names the projectiles (effects) and the model flag
	 * update (definitionSink) use; GameFlow sets them with it.
	 */
	static IndexedCache effects;
	static IndexedCache definitionSink;

	/**
	 * Once a frame, before the actors are updated: the sequence loader's caches let go of the
	 * entries not used lately (IndexedCache.flushCaches).
	 */
	static void processPending(int dummy) {
		if (sequences != null) {
			sequences.flushCaches();
		}
	}
}
