/*
 * Holds a script operand in offset that is meant to stay between MIN_VALUE and MAX_VALUE. Writes
 * store value times 189003995 and the getters return 235881299 times offset. clampValue,
 * normalizeValue and refreshValue share one range test and reset an out-of-range value to
 * readValue's 127. refreshValue differs only in wrapping runtime failures with the tag ajg.l.
 * Whatever their arguments, getLength and getOffset report 127, and readIndex and readStatus
 * report 1.
 */
package unnamed;

public class ByteRangeState extends ScriptOperand {
	static final int MIN_VALUE = 0x0;
	static final int MAX_VALUE = 0xff;
	
	public ByteRangeState(ConfigStore store) {super(store);}
	/**
	 * Hands value to the ScriptOperand constructor instead of scaling it here.
	 */
	public ByteRangeState(int value, ConfigStore store) {super(value, store);}
	
	@Override
	int readIndex(int value) {return 1;}

	@Override
	int readValue(int dummy) {
		try {
			// 127 is the midpoint-style fallback every reset in this class writes back.
			return 127;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "ajg.y(" + ')');
		}
	}

	@Override
	int readStatus(int value, byte dummy) {
		try {
			return 1;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "ajg.s(" + ')');
		}
	}

	@Override
	int getLength() {return 0x7f;}

	@Override
	int getOffset() {return 0x7f;}

	@Override
	void writeValue(int value) {this.offset = 189003995 * value;}

	@Override
	void applyResult(int value, int dummy) {
		try {
			offset = 189003995 * value;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "ajg.k(" + ')');
		}
	}

	public void clampValue() {
		// Bounds are inclusive: 0 and 255 are kept, while -1 or 256 become 127.
		if (235881299 * offset < MIN_VALUE || 235881299 * offset > MAX_VALUE) {this.offset = 189003995 * readValue(65280);}
	}

	public void normalizeValue() {
		if (235881299 * offset < MIN_VALUE || 235881299 * offset > MAX_VALUE) {this.offset = 189003995 * readValue(65280);}
	}

	public void refreshValue(int dummy) {
		try {
			if (235881299 * offset < MIN_VALUE || 235881299 * offset > MAX_VALUE) {this.offset = 189003995 * readValue(65280);}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "ajg.l(" + ')');
		}
	}

	public int getCurrentValue() {return offset * 235881299;}

	public int getRawValue() {return offset * 235881299;}

	public int getValue() {return offset * 235881299;}
	/** The value; the argument is not used. channel is the same. */
	public int getValue(int dummy) {return offset * 235881299;}
	public int channel(int dummy) {return offset * 235881299;}

	public int getValueAt(int dummy) {
		try {
			return offset * 235881299;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "ajg.i(" + ')');
		}
	}
}
