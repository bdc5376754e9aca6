package unnamed;

/**
 * State change for StateBlock tag 4: sets an int parameter of a VarSet (VarSet.setIntParam).
 * No writer of this stream exists in the client; the layout is the plainest one that fits: int
 * key, then the int value.
 */
public class FloatEntry extends StateEntry {

	final StateBlock block;
	int key;
	int value;

	FloatEntry(StateBlock block) {
		this.block = block;
	}

	@Override
	void decode(Buffer buffer, byte unused) {
		key = buffer.readInt(0);
		value = buffer.readInt(0);
	}

	@Override
	void apply(VarSet vars, byte unused) {
		vars.setIntParam(key, value, 0);
	}
}
