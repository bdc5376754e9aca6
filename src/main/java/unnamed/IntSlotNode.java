/*
 * Reads a single int from a Buffer in each of its five readers. update, apply and applyTo pass
 * that int to VarSet.removeEntry.
 */
package unnamed;

public class IntSlotNode extends StateEntry {

	final StateBlock	block;
	int					value;
	static boolean[]	flagTable;

	@Override
	void read(Buffer buffer) {
		this.value = buffer.readInt(1853891623) * -1688165207;
	}

	@Override
	void update(VarSet varSet) {
		// All three writers pass the same value; only the short last argument differs.
		varSet.removeEntry(2146975641 * this.value, (short) -2253);
	}

	@Override
	void parse(Buffer buffer) {
		this.value = buffer.readInt(169598760) * -1688165207;
	}

	@Override
	void load(Buffer buffer) {
		this.value = buffer.readInt(428376657) * -1688165207;
	}

	@Override
	void apply(VarSet varSet, byte dummy) {
	    try {
	        varSet.removeEntry(2146975641 * this.value, (short) -7979);
	    } catch (RuntimeException ex) {
	        throw ExceptionWrapper.wrapException(ex, "amo.s(" + ')');
	    }
	}

	@Override
	void unpack(Buffer buffer) {
		this.value = buffer.readInt( -319904384) * -1688165207;
	}

	@Override
	void decode(Buffer buffer, byte dummy) {
	    try {
	        this.value = buffer.readInt(1848810246) * -1688165207;
	    } catch (RuntimeException ex) {
	        throw ExceptionWrapper.wrapException(ex, "amo.y(" + ')');
	    }	
	}

	@Override
	void applyTo(VarSet varSet) {
		varSet.removeEntry(this.value * 2146975641, (short) 28763);
	}

	IntSlotNode(StateBlock block) {
	    try {
	        this.block = block;
	        this.value = 1688165207;
	    } catch (RuntimeException ex) {
	        throw ExceptionWrapper.wrapException(ex, "amo.<init>(" + ')');
	    }
	}
}
