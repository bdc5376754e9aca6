/*
 * Holds a value in offset kept between 0 and STATE_MAX, with out-of-range values reset to a
 * default that depends on Platform.selectedOption. getLength, getOffset and readValue each give 1
 * only when selectedOption.isSet is true and ObjectArrayIterator.isValid accepts selectedOption's
 * value, and 0 otherwise. Writes store value times 189003995, and reads return 235881299 times
 * offset. The four clamp methods share one test, and refreshState also wraps failures with the
 * ajj.l tag. pushStackCount is a static script op that pushes a shape key taken from the stack's
 * current component.
 */
package unnamed;

public class RangeState extends ScriptOperand {

	public final static int STATE_OFF = 0;
	public final static int STATE_ON = 1;
	public final static int STATE_MAX = 2;
	
	public RangeState(ConfigStore store) {super(store);}
	public RangeState(int value, ConfigStore store) {super(value, store);}
	
	@Override public int readIndex(int value) {return 1;}

	@Override public int readStatus(int value, byte dummy) {return 1;}
	
	@Override int getLength() {
		// Because of &&, isValid is only consulted when isSet is true; for example, isSet false
		// gives 0 at once.
		if ((Platform.selectedOption.isSet(-1526290023)) && (ObjectArrayIterator.isValid(Platform.selectedOption.getValue(-1994023420), (short) 11388)))
			return 1;
		return 0;
	}

	@Override int getOffset() { 
		if ((Platform.selectedOption.isSet(300659485)) && (ObjectArrayIterator.isValid(Platform.selectedOption.getValue(-501089245), (short) 21116))) 
			return 1;
		return 0;
	}

	@Override void writeValue(int value) {offset = 189003995 * value;}

	@Override void applyResult(int value, int dummy) {
		try {
			offset = value * 189003995;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "ajj.k(" + ')');
		}
	}

	@Override int readValue(int dummy) {
		try {
			if ((Platform.selectedOption.isSet(680357317)) && (ObjectArrayIterator.isValid(Platform.selectedOption.getValue(-484589186), (short) 32693)))
				return 1;
			return STATE_OFF;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "ajj.y(" + ')');
		}
	}
	
	public void clampState() {
		 // For example 3 or -1 is replaced by readValue's 1 or 0, depending on selectedOption; 0,
		 // 1 and 2 stay.
		 if (235881299 * offset < 0 || 235881299 * offset > STATE_MAX) {
	            offset = readValue(65280) * 189003995;
	        }
	}

	public void normalizeState() {
		if (235881299 * offset < 0 || (235881299 * offset > STATE_MAX)) {
			offset = readValue(65280) * 189003995;
		}
	}

	public void refreshState(int dummy) {
		try {
			if (235881299 * offset < 0 || (235881299 * offset > STATE_MAX)) {
				offset = readValue(65280) * 189003995;
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "ajj.l(" + ')');
		}
	}

	public void validateState() {
		if (235881299 * offset < 0 || (235881299 * offset > STATE_MAX)) {
			offset = readValue(65280) * 189003995;
		}
	}

	public boolean isEnabledAt(int dummy) {
		try {
			return true;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "ajj.i(" + ')');
		}
	}

	public boolean isAvailable() {
		return true;
	}

	public boolean isActive() {return true;}

	public int getStateAt(int dummy) {
		try {
			return offset * 235881299;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "ajj.e(" + ')');
		}
	}

	public int getCurrentState() {return offset * 235881299;}

	public int getValue() {return offset * 235881299;}
	public int getValue(int dummy) {return offset * 235881299;}

	static final void pushStackCount(ScriptStack state, int dummy) {
		// Uses secondaryData when flagBool is set and primaryData otherwise, then advances
		// stackPtr and writes that component's shapeKey times 413723477 one below the new index.
		Component component = (state.flagBool ? state.secondaryData : state.primaryData).component;
		state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = 413723477 * component.shapeKey;
	}
}
