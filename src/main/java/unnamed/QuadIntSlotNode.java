/*
 * Reads four small values, two unsigned shorts and then two unsigned bytes, and forwards them as
 * the four int arguments of VarSet.setBitsParam. Every reader uses this same order. Every writer
 * passes the fields first to fourth with the same trailing byte 12. The static pushZero does not
 * touch the fields and pushes 0 onto a ScriptStack's int stack.
 */
package unnamed;

public class QuadIntSlotNode extends StateEntry {

	final StateBlock	block;
	int					first;
	int					second;
	int					third;
	int					fourth;

	@Override
	void parse(Buffer buffer) {
		// Read order must match the data order: swapping a short read with a byte read would shift
		// every later field.
		this.first     = buffer.readUnsignedShort((short) 255) * -1845838493;
		this.second    = buffer.readUnsignedShort((short) 255) * 233074029;
		this.third     = buffer.readUnsignedByte(275397242) * 143703089;
		this.fourth    = buffer.readUnsignedByte(275397242) * 1315452567;
	}

	@Override
	void update(VarSet varSet) {
	    // Each field gets one constant when read and a different one here when passed on, so the
	    // two constants of a field must be changed together.
	    varSet.setBitsParam(-1840993205 * this.first,
                            -259808155 * this.second, 
                            236002513 * this.third, 
                            -1755666137 * this.fourth, 
                            (byte) 12);		
	}

	@Override
	void load(Buffer buffer) {
		this.first     = buffer.readUnsignedShort((short) 255) * -1845838493;
		this.second    = buffer.readUnsignedShort((short) 255) * 233074029;
		this.third     = buffer.readUnsignedByte(275397242) * 143703089;
		this.fourth    = buffer.readUnsignedByte(275397242) * 1315452567;	
}

	@Override
	void apply(VarSet varSet, byte dummy) {
	    try {
	        varSet.setBitsParam(-1840993205 * this.first, -259808155 * this.second, 236002513 * this.third, -1755666137 * this.fourth, (byte) 12); 
	    } catch (RuntimeException ex) {
	        throw ExceptionWrapper.wrapException(ex, "amq.s(" + ')');
	    }
	}

	@Override
	void applyTo(VarSet varSet) {
		varSet.setBitsParam(-1840993205 * this.first, -259808155 * this.second, 236002513 * this.third, this.fourth * -1755666137, (byte) 12);
	}

	@Override
	void read(Buffer buffer) {
		this.first     = buffer.readUnsignedShort((short) 255) * -1845838493;
		this.second    = buffer.readUnsignedShort((short) 255) * 233074029;
		this.third     = buffer.readUnsignedByte(275397242) * 143703089;
		this.fourth    = buffer.readUnsignedByte(275397242) * 1315452567;
	}

	@Override
	void decode(Buffer buffer, byte dummy) {
	    try {
	        this.first     = buffer.readUnsignedShort((short) 255) * -1845838493;
	        this.second    = buffer.readUnsignedShort((short) 255) * 233074029;
	        this.third     = buffer.readUnsignedByte(275397242) * 143703089;
	        this.fourth    = buffer.readUnsignedByte(275397242) * 1315452567;			
	    } catch (RuntimeException ex) {
	        throw ExceptionWrapper.wrapException(ex, "amq.y(" + ')');
	    }
	}

	static final void pushZero(ScriptStack state, byte dummy) {
	    try {
	        // The pointer is advanced before the write, and the new pointer minus one is the slot
	        // filled, so the pushed 0 becomes the top of the stack.
	        state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = 0;
	    } catch (RuntimeException ex) {
	        throw ExceptionWrapper.wrapException(ex, "amq.aqd(" + ')');
	    }
	}

	@Override
	void unpack(Buffer buffer) {
		this.first     = buffer.readUnsignedShort((short) 255) * -1845838493;
		this.second    = buffer.readUnsignedShort((short) 255) * 233074029;
		this.third     = buffer.readUnsignedByte(275397242) * 143703089;
		this.fourth    = buffer.readUnsignedByte(275397242) * 1315452567;
	}

	QuadIntSlotNode(StateBlock block) {
	    try {
	        this.block = block;			
	    } catch (RuntimeException ex) {
	        throw ExceptionWrapper.wrapException(ex, "amq.<init>(" + ')');
	    }
	}
}
