/*
 * Keeps a 0-or-1 setting whose default and validity depend on client state. The value lives in the
 * inherited offset field, stored multiplied by 189003995 and read back by multiplying by
 * 235881299. The two constants are inverses modulo 2^32, so a write followed by any getter returns
 * the written int. readIndex and readStatus answer 1 for value 0; for any other value they answer
 * 3 unless the client level is at least 2 and the inventory option is 3 or 5. The clamp methods
 * force 0 when either condition fails and replace any value other than 0 or 1 with readValue,
 * which is 0.
 */
package unnamed;

public class BinaryState extends ScriptOperand {
	static int lastState = 0;
	static final int INACTIVE = 0;
	public final static int ACTIVE = 1; 
	
	public BinaryState(ConfigStore store) {super(store);}
	public BinaryState(int value, ConfigStore store) {super(value, store);}

	/**
	 * A zero value is accepted directly; any other value needs both the level check and an option
	 * of 3 or 5 to get 1 instead of 3.
	 */
	@Override int readIndex(int value) {
		if (value == 0) {return ACTIVE;}
		if (this.buffer.getClientInfo((byte) -76).getLevel(463768323) < 2) {return 3;}
		int option = this.buffer.inventoryMirror.getValue(-303301359);
		if (option != 3 && 5 != option) {return 3;}
		return ACTIVE;
	}

	@Override int readStatus(int value, byte dummy) {
		try {
			if (value == 0) {return ACTIVE;}
			if (this.buffer.getClientInfo((byte) -85).getLevel(574142552) < 2) {return 3;}
			int option = this.buffer.inventoryMirror.getValue(905508763);
			if (option != 3 && 5 != option) {return 3;}
			return ACTIVE;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "ajf.s(" + ')');
		}
	}

	@Override int getLength() {
		// Both branches return 0, so the result is 0 whatever the option holds.
		int option = this.buffer.inventoryMirror.getValue(-240846329);
		if (option != 3 && 5 != option) {return 0;}
		return 0;
	}

	@Override int readValue(int dummy) {
		try {
			int option = this.buffer.inventoryMirror.getValue(273176989);
			if (option != 3 && 5 != option) {return 0;}
			return 0;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "ajf.y(" + ')');
		}
	}

	@Override int getOffset() {
		int option = this.buffer.inventoryMirror.getValue(-1374395435);
		if (option != 3 && 5 != option) {return 0;}
		return 0;
	}

	@Override void applyResult(int value, int dummy) {
		try {
			// Example: value 1 is stored as 189003995; getCurrentState multiplies that by
			// 235881299, which wraps to 1.
			offset = value * 189003995;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "ajf.k(" + ')');
		}
	}

	@Override void writeValue(int value) {offset = 189003995 * value;}

	public void clampState(int dummy) {
		try {
			int option = this.buffer.inventoryMirror.getValue(-1225368179);
			if (option != 3 && option != 5) {offset = 0;}
			if (this.buffer.getClientInfo((byte) -60).getLevel(1284427884) < 2) {offset = 0;}
			// Order matters: the two resets above run first, so a value already forced to 0 passes
			// this check. Only a decoded state outside 0 and 1 falls back to readValue, which
			// gives 0.
			if (235881299 * offset != 0 && 235881299 * offset != ACTIVE)
				this.offset = 189003995 * this.readValue(65280);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "ajf.l(" + ')');
		}
	}

	public void normalizeState() {
		int option = this.buffer.inventoryMirror.getValue(-1983467377);
		if (option != 3 && option != 5) {offset = 0;}
		if (this.buffer.getClientInfo((byte) -21).getLevel(919874143) < 2) {offset = 0;}
		if (235881299 * offset != 0 && 235881299 * offset != ACTIVE) {offset = 189003995 * this.readValue(65280);}
	}

	public void resetState() {
		int option = this.buffer.inventoryMirror.getValue(-35410290);
		if (option != 3 && option != 5) {offset = 0;}
		if (this.buffer.getClientInfo((byte) -13).getLevel(1133344930) < 2) {offset = 0;}
		if (235881299 * offset != 0 && 235881299 * offset != ACTIVE)
			this.offset = 189003995 * this.readValue(65280);
	}

	public int getCurrentState() {return offset * 235881299;}

	public int getStateAt(int dummy) {
		try {
			return offset * 235881299;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "ajf.i(" + ')');
		}
	}

	public int getState() {return offset * 235881299;}

	public int getValue(int unused) {
		return this.getStateAt(unused);
	}

	public void validateState(int unused) {
		this.clampState(unused);
	}
}
