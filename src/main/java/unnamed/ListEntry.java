package unnamed;

/**
 * State change for StateBlock tag 8: removes one item of a VarSet's secondary data list (the list
 * that StringLongEntry appends to) by its index (VarSet.removeDataAt). No writer of this stream
 * exists in the client; the layout is the plainest one that fits: an unsigned short index.
 */
public class ListEntry extends StateEntry {

	/** The entry Scene.setEntry takes to make a camera's actors run again. */
	static final ListEntry active = new ListEntry(null);

	final StateBlock block;
	int index;

	ListEntry(StateBlock block) {
		this.block = block;
	}

	@Override
	void decode(Buffer buffer, byte unused) {
		index = buffer.readUnsignedShort(0);
	}

	@Override
	void apply(VarSet vars, byte unused) {
		vars.removeDataAt(index);
	}
}
