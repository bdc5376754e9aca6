/*
 * Holds a mode value in offset that clampState and refreshState keep within 0 to 5 and away from
 * STATE_TWO, resetting anything else to readValue's 0. Writers store value times 189003995, and
 * the getters read 235881299 times offset. flushPending is a separate static routine that drains
 * ArraySorter4.pending under its lock, calling process on each Task2 until poll returns null.
 */
package unnamed;

public class ModeState2 extends ScriptOperand {
	
	final static int STATE_TWO = 2;
	public final static int STATE_ON = 1;
	public final static int STATE_OFF = 0;
	public final static int STATE_THREE = 3;
	public final static int STATE_FOUR = 4;
	public final static int STATE_FIVE = 5;
	
	public ModeState2(ConfigStore store) {super(store);}
	public ModeState2(int value, ConfigStore store) {super(value, store);}

	@Override int getOffset() {return 0;}

	@Override int readStatus(int value, byte dummy) {return STATE_ON;}

	@Override int getLength() {return 0;}

	@Override int readIndex(int value) {return 1;}

	@Override int readValue(int dummy) {return 0;}

	@Override void writeValue(int value) {offset = 189003995 * value;}

	@Override void applyResult(int value, int dummy) {offset = value * 189003995;}
	
	public void clampState() {
	 // For example -1, 2 or 6 becomes 0 (STATE_OFF), while 0, 1, 3, 4 and 5 are kept.
	 if (235881299 * offset < 0 || (235881299 * offset > 5) || (235881299 * offset == STATE_TWO)) {
         offset = 189003995 * readValue(65280);
     }
	}
	
	public void refreshState(int dummy) {
		try {
			if ((235881299 * offset < 0) || (235881299 * offset > 5) || (offset * 235881299 == STATE_TWO)) {
				offset = readValue(65280) * 189003995;
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "ajd.l(" + ')');
		}
	}
	
	/** The value under the name the tab script op reads it by. */
	public int getCurrentTab(int dummy) {return 235881299 * offset;}

	public int getState() {return 235881299 * offset;}
	
	public int getStateAt(int dummy) {
		try {
			return offset * 235881299;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "ajd.i(" + ')');
		}
	}
	
	public static void flushPending(int dummy) {
		try {
			// The lock on pending is held across the whole drain, including every process call.
			synchronized (ArraySorter4.pending) {
				while (true) {
					// The cast expects every queued item to be a Task2; any other object throws
					// ClassCastException, which the catch below wraps.
					Task2 task = (Task2) ArraySorter4.pending.poll();
					if (null == task) {
						break;
					}
					task.process((byte) 27);
				}
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "ajd.o(" + ')');
		}
	}

	public int getValue(int unused) {
		// Delegates to getStateAt, so failures carry that method's ajd.i tag.
		return this.getStateAt(unused);
	}
}
