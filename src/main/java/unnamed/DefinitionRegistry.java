package unnamed;

/**
 * Holds the loader of sequence definitions, set once the game's archives are open.
 */
public class DefinitionRegistry {

	/**
	 * Loads and caches SequenceDefinition entries by id.
	 */
	static IndexedCache sequences;
}
