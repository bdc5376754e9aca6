/*
 * Defines eleven fixed category instances, each holding a scaled value of 1 or 2. Static script
 * ops alongside either pop and push ints or hand the current frame's component to a handler.
 */
package unnamed;

public class ScriptCategory {

	/**
	 * Six instances are built with 1 and five with 2, so value alone cannot tell them apart;
	 * compare instances by reference.
	 */
	public static final ScriptCategory FIRST = new ScriptCategory(1);

	public static final ScriptCategory SECOND = new ScriptCategory(2);

	public static final ScriptCategory THIRD = new ScriptCategory(2);

	public static final ScriptCategory FOURTH = new ScriptCategory(2);

	public static final ScriptCategory FIFTH = new ScriptCategory(1);

	public static final ScriptCategory SIXTH = new ScriptCategory(1);

	public static final ScriptCategory SEVENTH = new ScriptCategory(1);

	public static final ScriptCategory EIGHTH = new ScriptCategory(2);

	public static final ScriptCategory NINTH = new ScriptCategory(1);

	public static final ScriptCategory TENTH = new ScriptCategory(2);

	public static final ScriptCategory ELEVENTH = new ScriptCategory(1);

	/** Value representing type */
	public final int value;

	ScriptCategory(int category) {
		try {
			this.value = category * -833956673;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "lv.<init>(" + ')');
		}
	}

	/**
	 * Returns a list of all available Category instances.
	 *
	 * @return Array containing all defined category types.
	 */
	public static ScriptCategory[] allValues() {
		// Each call builds a new array, so a caller may reorder or overwrite it without affecting
		// other callers. The order follows declaration, from FIRST to ELEVENTH.
		return new ScriptCategory[] { FIRST, SECOND, THIRD, FOURTH, FIFTH, SIXTH, SEVENTH, EIGHTH, NINTH, TENTH,
				ELEVENTH };
	}

	public static ScriptCategory[] allEntries() {
		return new ScriptCategory[] { FIRST, SECOND, THIRD, FOURTH, FIFTH, SIXTH, SEVENTH, EIGHTH, NINTH, TENTH,
				ELEVENTH };
	}

	public static ScriptCategory[] allTypes() {
		return new ScriptCategory[] { FIRST, SECOND, THIRD, FOURTH, FIFTH, SIXTH, SEVENTH, EIGHTH, NINTH, TENTH,
				ELEVENTH };
	}

	static final void runDoAction(ScriptStack stack, int v) {
		try {
			// flagBool picks which frame is current: secondaryData when true, primaryData
			// otherwise. The other frame-based ops make the same choice.
			StackFrame currFrame = stack.flagBool ? stack.secondaryData : stack.primaryData;
			CharCodec.handle(currFrame.component, currFrame.spec, stack,
				-1215025907);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "lv.do(" + ')');
		}
	}

	static final void applyOverlay(ScriptStack stack, byte v) {
		try {
			StackFrame currFrame = stack.flagBool ? stack.secondaryData : stack.primaryData;
			OverlayHandler.apply(currFrame.component,
				currFrame.spec, stack, (byte) -18);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "lv.po(" + ')');
		}
	}

	/**
	 * Pushes the greater of two popped numbers.
	 */
	static final void pushMax(ScriptStack stack, byte v) {
		try {
			// Two ints are popped at once (twice the single-pop step), and the push below moves up
			// one step, so the stack ends one item shorter. For example, 3 and 7 leave 7; on a tie
			// both operands are the same value.
			stack.stackPtr -= 427178994;
			int firstInput = stack.intStack[-638249911 * stack.stackPtr];
			int secondInput = stack.intStack[1 + stack.stackPtr * -638249911];
			stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = firstInput > secondInput ? firstInput : secondInput;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "lv.ach(" + ')');
		}
	}

	/**
	 * pop/discard
	 */
	static final void discardTop(ScriptStack stack, byte v) {
		try {
			stack.stackPtr -= 213589497;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "lv.aop(" + ')');
		}
	}

	/**
	 * Pops a component id and passes its resolved entry and group to the handler.
	 */
	static final void invokeComponentHandler(ScriptStack stack, short dummy) {
		try {
			stack.stackPtr -= 213589497;
			int componentId = stack.intStack[stack.stackPtr * -638249911];
			// The upper bits of the id, componentId >> 16, index the group cache, so 0x00050003
			// selects group 5. A negative id gives a negative index and a wrapped exception.
			GameConstants.applySlot(
					Bits.lookup(componentId, -1269836484),
					Component.groupCache[componentId >> 16], stack,
					-1620361182);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "lv.gt(" + ')');
		}
	}

}
