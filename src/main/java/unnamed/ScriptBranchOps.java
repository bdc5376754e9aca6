package unnamed;

/**
 * Script instructions that move values between the stacks and the locals, and the conditional
 * jumps: a taken jump adds the instruction's operand (auxIntStack at frameSeed) to frameSeed.
 */
public final class ScriptBranchOps {

	/**
	 * Drops the top int without reading it.
	 */
	static final void discardInt(ScriptStack stack, int dummy) {
		stack.stackPtr -= 213589497;
	}

	/**
	 * Pops two ints and jumps by the operand when the lower one is at least the upper one.
	 */
	static final void branchIfGreaterOrEqual(ScriptStack stack, int dummy) {
		stack.stackPtr -= 427178994;
		if (stack.intStack[stack.stackPtr * -638249911] >= stack.intStack[stack.stackPtr * -638249911 + 1]) {
			stack.frameSeed += 1790177005 * stack.auxIntStack[373923557 * stack.frameSeed];
		}
	}

	/**
	 * Pops an int into the int local the operand names.
	 */
	static final void storeIntLocal(ScriptStack stack, int dummy) {
		stack.intLocals[stack.auxIntStack[373923557 * stack.frameSeed]] = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
	}

	/**
	 * Pops two ints and jumps by the operand when they are equal.
	 */
	static final void branchIfEqual(ScriptStack stack, int dummy) {
		stack.stackPtr -= 427178994;
		if (stack.intStack[stack.stackPtr * -638249911] == stack.intStack[stack.stackPtr * -638249911 + 1]) {
			stack.frameSeed += 1790177005 * stack.auxIntStack[373923557 * stack.frameSeed];
		}
	}

	/**
	 * Pops two longs and jumps by the operand when the lower one is at least the upper one.
	 */
	static final void branchIfLongGreaterOrEqual(ScriptStack stack, int dummy) {
		stack.subDepth -= -115486534;
		if (stack.longValues[stack.subDepth * 1069820917] >= stack.longValues[stack.subDepth * 1069820917 + 1]) {
			stack.frameSeed += 1790177005 * stack.auxIntStack[373923557 * stack.frameSeed];
		}
	}

	/**
	 * Pops two longs and jumps by the operand when they differ.
	 */
	static final void branchIfLongNotEqual(ScriptStack stack, int dummy) {
		stack.subDepth -= -115486534;
		if (stack.longValues[stack.subDepth * 1069820917] != stack.longValues[stack.subDepth * 1069820917 + 1]) {
			stack.frameSeed += 1790177005 * stack.auxIntStack[373923557 * stack.frameSeed];
		}
	}

	/**
	 * Pops two longs and jumps by the operand when the lower one is greater.
	 */
	static final void branchIfLongGreater(ScriptStack stack, int dummy) {
		stack.subDepth -= -115486534;
		if (stack.longValues[stack.subDepth * 1069820917] > stack.longValues[stack.subDepth * 1069820917 + 1]) {
			stack.frameSeed += 1790177005 * stack.auxIntStack[373923557 * stack.frameSeed];
		}
	}

	/**
	 * Pops two ints and jumps by the operand when the lower one is at most the upper one.
	 */
	static final void branchIfLessOrEqual(ScriptStack stack, int dummy) {
		stack.stackPtr -= 427178994;
		if (stack.intStack[stack.stackPtr * -638249911] <= stack.intStack[stack.stackPtr * -638249911 + 1]) {
			stack.frameSeed += 1790177005 * stack.auxIntStack[373923557 * stack.frameSeed];
		}
	}

	/**
	 * Pushes the long local the operand names.
	 */
	static final void pushLongLocal(ScriptStack stack, int dummy) {
		stack.longValues[(stack.subDepth += 2089740381) * 1069820917 - 1] = stack.longStack[stack.auxIntStack[373923557 * stack.frameSeed]];
	}


	private ScriptBranchOps() {
	}
}
