package unnamed;

/**
 * State change for StateBlock tag 14: sets the boolean of one entry of a VarSet
 * (VarSet.setBoolFlag). No writer of this stream exists in the client; the layout is the plainest
 * one that fits: unsigned short index, then one byte, 1 for true.
 */
public class BoolEntry extends StateEntry {

	final StateBlock block;
	int index;
	boolean value;

	BoolEntry(StateBlock block) {
		this.block = block;
	}

	@Override
	void decode(Buffer buffer, byte unused) {
		index = buffer.readUnsignedShort(0);
		value = buffer.readUnsignedByte(0) == 1;
	}

	@Override
	void apply(VarSet vars, byte unused) {
		vars.setBoolFlag(index, value, (byte) 0);
	}
}
