package unnamed;

/**
 * State change for StateBlock tag 9: sets the int value that an entry of a VarSet's table holds
 * (the value addEntry stores with it). No writer of this stream exists in the client; the layout
 * is the plainest one that fits, like BoolEntry's: an unsigned short index, then the int.
 */
public class TableEntry extends StateEntry {

	final StateBlock block;
	int index;
	int value;

	TableEntry(StateBlock block) {
		this.block = block;
	}

	@Override
	void decode(Buffer buffer, byte unused) {
		index = buffer.readUnsignedShort(0);
		value = buffer.readInt(0);
	}

	@Override
	void apply(VarSet vars, byte unused) {
		if (index < 0 || index >= 1919836901 * vars.size) {
			throw new RuntimeException("");
		}
		vars.intValues[index] = value;
	}
}
