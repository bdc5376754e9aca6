package unnamed;

/**
 * State change for StateBlock tag 1: sets bits lowBit..highBit of one entry's packed bits in a
 * VarSet (VarSet.setBitField). No writer of this stream exists in the client; the layout is the
 * plainest one that fits the fields: unsigned short index, int value, unsigned byte lowBit,
 * unsigned byte highBit.
 */
public class BitmapEntry extends StateEntry {

	final StateBlock block;
	int index;
	int value;
	int lowBit;
	int highBit;

	BitmapEntry(StateBlock block) {
		this.block = block;
	}

	@Override
	void decode(Buffer buffer, byte unused) {
		index = buffer.readUnsignedShort(0);
		value = buffer.readInt(0);
		lowBit = buffer.readUnsignedByte(0);
		highBit = buffer.readUnsignedByte(0);
	}

	@Override
	void apply(VarSet vars, byte unused) {
		vars.setBitField(index, value, lowBit, highBit, 0);
	}
}
