package unnamed;

/**
 * A supplier of variable values (an EntryFilter) under the names IndexLookup gives its reads:
 * the indexOf forms take a varbit (ColorDecoder), the others a varp (ScriptCommand).
 */
interface IndexProvider extends EntryFilter {

	/** Value of the varbit. */
	int indexOf(ColorDecoder varbit);

	/** Value of the varbit; the dummy is unused. */
	int indexOfKey(ColorDecoder varbit, int dummy);

	/** Value of the varp. */
	int indexOfRef(ScriptCommand varp);

	/** Value of the varp. */
	int indexOfSlot(ScriptCommand varp);

	/** Value of the varbit. */
	int indexOfCode(ColorDecoder varbit);

	/** Value of the varp; the dummy is unused. */
	int indexOfHandle(ScriptCommand varp, byte dummy);

	@Override
	default int resolveVarbit(ColorDecoder varbit, int dummy) {
		return this.indexOfKey(varbit, dummy);
	}

	@Override
	default int resolveVarp(ScriptCommand varp, byte dummy) {
		return this.indexOfHandle(varp, dummy);
	}
}
