package unnamed;

/**
 * State change for StateBlock tag 7: sets a long parameter of a VarSet (VarSet.setLongParam).
 * No writer of this stream exists in the client; the layout is the plainest one that fits: int
 * key, then the long value.
 */
public class LongEntry extends StateEntry {

	final StateBlock block;
	int key;
	long value;

	LongEntry(StateBlock block) {
		this.block = block;
	}

	@Override
	void decode(Buffer buffer, byte unused) {
		key = buffer.readInt(0);
		value = buffer.readLong(0);
	}

	@Override
	void apply(VarSet vars, byte unused) {
		vars.setLongParam(key, value);
	}
}
