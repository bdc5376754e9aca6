package unnamed;

/**
 * The definitions of one kind of variable (one EventTag): each variable's ScriptCommand by id, how
 * many there are, and the reading of one stored variable value. ModeType.cache maps each kind to
 * its store.
 */
public interface InputSource {

	/** The definition of the variable with this id. */
	ScriptCommand getSprite(int id, int dummy);

	/** How many variables of this kind there are. */
	int readCount(int dummy);

	/** Reads one stored value: the variable's id and its value. */
	DecodedEntry decode(Buffer buffer, int dummy);

	/** The same as getSprite, under the name EntryOp uses. */
	default ScriptCommand getKey(int id, int dummy) {
		return this.getSprite(id, dummy);
	}

	/** The same as getSprite, under the name ColorDecoder uses. */
	default ScriptCommand resolve(int id, int dummy) {
		return this.getSprite(id, dummy);
	}

	/** The same as decode, under the name Widget uses. */
	default DecodedEntry decodeParam(Buffer buffer, int dummy) {
		return this.decode(buffer, dummy);
	}
}
