/*
 * Holds a script-stack handler that pushes the width from the definition of the Npc bound to the
 * current script state.
 */
package unnamed;

public class ScriptUtils2 {
	static final int LIMIT = 3;

	/**
	 * Construction always fails: Error is not a RuntimeException, so this catch never takes it and
	 * it propagates unwrapped.
	 */
	ScriptUtils2() throws Throwable {
		try {
			throw new Error();
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, new StringBuilder().append("zl.<init>(").append(')').toString());
		}
	}

	static final void pushWidth(ScriptStack state, byte b) {
		try {
			// A non-Npc actionData throws ClassCastException, which the catch wraps.
			state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = 1289329163*((Npc) state.actionData).definition.width;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, new StringBuilder().append("zl.avb(").append(')').toString());
		}
	}
}
