package unnamed;

/**
 * State change for StateBlock tag 6: sets the type byte of one entry of a VarSet
 * (VarSet.setFlagAt, which ignores the two sentinel values). No writer of this stream exists in
 * the client; the layout is the plainest one that fits: unsigned short index, then the byte.
 */
public class ByteEntry extends StateEntry {

	final StateBlock block;
	int index;
	byte type;

	ByteEntry(StateBlock block) {
		this.block = block;
	}

	@Override
	void decode(Buffer buffer, byte unused) {
		index = buffer.readUnsignedShort(0);
		type = buffer.readByte(0);
	}

	@Override
	void apply(VarSet vars, byte unused) {
		vars.setFlagAt(index, type, 0);
	}
}
