package unnamed;

/**
 * How DefinitionCache2 splits a sequence id over the sequence archive: group id >> 7, file
 * id & 127 (GameConstants.BitField_12, the split of width 7 no other store uses). The split is
 * this client's own choice, and the file server stand-in lays the sequences out by it.
 */
public class BitFields {

	/** The split of the sequence archive. */
	static final GameConstants definitionBits = GameConstants.BitField_12;
}
