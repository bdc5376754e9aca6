/*
 * Maps an integer id to one of five DisplayMode constants and provides small script handlers that
 * push a component's count, push a detail code or reset an instance counter. Each method rethrows
 * a RuntimeException through ExceptionWrapper.wrapException with a fixed tag.
 */
package unnamed;

public abstract class OpcodeLookup {

	static IntQuad[] scriptTables;

	OpcodeLookup() {
		try {
			return;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,
					"db.<init>(" + ')');
		}
	}

	/**
	 * Returns the display mode with the given id, or null.
	 */
	public static DisplayMode forId(int opcode, byte i) {
		try {
			// Ids are tested in the order OFF, ON, MEDIUM_DETAIL, LOW_DETAIL, HIGH_DETAIL, and the
			// first match is returned; an unmatched id returns null.
			if (-439403613 * DisplayMode.OFF.id == opcode)
				return DisplayMode.OFF;
			if (opcode == -439403613 * DisplayMode.ON.id)
				return DisplayMode.ON;
			if (opcode == -439403613 * DisplayMode.MEDIUM_DETAIL.id)
				return DisplayMode.MEDIUM_DETAIL;
			if (-439403613 * DisplayMode.LOW_DETAIL.id == opcode)
				return DisplayMode.LOW_DETAIL;
			if (-439403613 * DisplayMode.HIGH_DETAIL.id == opcode)
				return DisplayMode.HIGH_DETAIL;
			return null;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,
					"db.y(" + ')');
		}
	}

	/**
	 * Pops a component id and pushes its bw field.
	 */
	static final void pushTypeSize(ScriptStack stack, int i) {
		try {
			// Pops a component id and pushes bwCount in its place, so the stack depth is
			// unchanged.
			Component component = Component.getDef(
					stack.intStack[(stack.stackPtr -= 213589497)
							* -638249911]);
			stack.intStack[(stack.stackPtr += 213589497)
					* -638249911
					- 1] = -3139207 * component.bwCount;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,
					"db.sz(" + ')');
		}
	}

	static final void resetCounter(ScriptStack stack, int i) {
		try {
			// Ignores the stack and only zeroes ObjectDefinition6.instanceCount.
			ObjectDefinition6.instanceCount = 0;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,
					"db.aex(" + ')');
		}
	}

	static final void pushConstantValue(ScriptStack stack, int i) {
		try {
			// Pushes ClientFlags.detailCode without popping anything.
			stack.intStack[(stack.stackPtr += 213589497)
					* -638249911
					- 1] = ClientFlags.detailCode * 1647162863;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,
					"db.amz(" + ')');
		}
	}
}
