/*
 * Holds a mode from 0 to 2 in offset, stored times 189003995 and decoded by multiplying by
 * 235881299. Every default hook returns 1. The normalize, refresh and reset methods first force
 * mode 2 when the platform's current mode matches ComponentLookup.referenceMode, then replace any
 * value outside 0 to 2 with 1.
 */
package unnamed;

public class TriModeState extends ScriptOperand {

	public final static int MODE_ZERO = 0;
	public final static int MODE_ONE = 1;
	final static int MODE_TWO = 2;
	
	public TriModeState(ConfigStore store) {super(store);}
	public TriModeState(int value, ConfigStore store) {super(value, store);}

	@Override int readIndex(int value) {return 1;}

	@Override int getOffset() {return 1;}

	@Override int getLength() {return 1;}

	@Override int readValue(int dummy) {return 1;}

	@Override int readStatus(int value, byte dummy) {return 1;}

	@Override void writeValue(int value) {offset = 189003995 * value;}

	@Override void applyResult(int value, int dummy) {offset = 189003995 * value;}

	public void normalizeState() {
		if (Platform.getCurrentMode(630062121) == ComponentLookup.referenceMode) {offset = 378007990;} // encoded state 2
		// The forced 2 lies inside the range, so it survives this check. For example, a decoded 7
		// becomes 1 unless the mode match set it to 2 first.
		if ((offset * 235881299 < 0) || (offset * 235881299 > 2)) {
			offset = 189003995 * readValue(65280);
		}
	}

	public void refreshState(int dummy) {
		try {
			if (Platform.getCurrentMode(-1199149951) == ComponentLookup.referenceMode) {offset = 378007990;} // encoded state 2
			if ((offset * 235881299 < 0) || (offset * 235881299 > 2)) {offset = readValue(65280) * 189003995;}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "aji.l(" + ')');
		}
	}

	public void resetState() {
		if (Platform.getCurrentMode(-801647280) == ComponentLookup.referenceMode) {offset = 378007990;} // encoded state 2
		if ((offset * 235881299 < 0) || (offset * 235881299 > 2)) {
			offset = 189003995 * readValue(65280);
		}
	}

	public int getStateAt(int dummy) {
		try {
			return offset * 235881299;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "aji.i(" + ')');
		}
	}

	public int getState() {return offset * 235881299;}

	public int getValue(int unused) {
		return this.getStateAt(unused);
	}
}
