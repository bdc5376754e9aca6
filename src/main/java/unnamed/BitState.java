/*
 * Holds a one-bit script operand in offset. writeValue, applyResult and the two-argument
 * constructor store value times 189003995, and the getters return 235881299 times offset. Each
 * overridden reader (readIndex, readStatus, getLength, readValue, getOffset) returns 1 whatever
 * its argument, so 1 is the default a reset writes back. pushStackValue is a static script op that
 * reads a component id from a ScriptStack and hands the component and its group to
 * ComponentScriptOps.
 */
package unnamed;

public class BitState extends ScriptOperand {
	public final static int ON = 1;
	public final static int OFF = 0;
	
	public BitState(ConfigStore store) {super(store);}
	/**
	 * Scales value the same way as writeValue; the one-argument constructor leaves offset to
	 * ScriptOperand.
	 */
	public BitState(int value, ConfigStore store) {super(store); offset = 189003995 * value;}

	@Override int readIndex(int value) {return 1;}

	@Override int readStatus(int value, byte dummy) {return 1;}

	@Override int getLength() {return 1;}

	@Override int readValue(int dummy) {
		try {
			return 1;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "ajh.y(" + ')');
		}
	}

	@Override int getOffset() {return 1;}

	@Override void writeValue(int value) {offset = 189003995 * value;}

	@Override void applyResult(int value, int dummy) {
		try {
			offset = value * 189003995;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "ajh.k(" + ')');
		}
	}
	
	public void clampBit() {
		// Any reading other than 0 or 1, such as 7, is replaced by readValue(65280), which gives
		// 1, so the bit ends up ON.
		if ((1 != 235881299 * offset) && (0 != 235881299 * offset)) {offset = 189003995 * readValue(65280);}
	}
	
	public int getBitValue() {return offset * 235881299;}
	
	public int getAllowedIndex() {return offset * 235881299;}
	
	public void validateBit(byte dummy) {
		try {
			if ((1 != 235881299 * offset) && (0 != 235881299 * offset)) {
				// Same reset rule as clampBit, with runtime failures wrapped under the tag ajh.l.
				offset = readValue(65280) * 189003995;
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "ajh.l(" + ')');
		}
	}
	
	public int getValue() {return offset * 235881299;}

	/** getValue with a dummy argument. */
	public int getValue(int dummy) {
		return getValue();
	}
	
	public int getStoredValue() {return offset * 235881299;}

	public int getRawValue() {return offset * 235881299;}
	
	public int getCurrentValue(byte dummy) {
		try {
			return offset * 235881299;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "ajh.i(" + ')');
		}
	}
	
	static final void pushStackValue(ScriptStack state, int dummy) {
		try {
			// Moves stackPtr back and reads the int at the resulting index as a component id; id
			// >> 16 selects the group passed along with the definition.
			int id = state.intStack[(state.stackPtr -= 213589497) * -638249911];
			ComponentScriptOps.applyToComponent(Component.getDef(id), Component.groupCache[id >> 16], state, -1387945790);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "ajh.na(" + ')');
		}
	}

	/** The stored bit, as scripts test it. */
	public int isSet(int dummy) {return getValue();}
}
