package unnamed;

/** The script op that reads a client mode (ValueKind2.applyDefaultMode passes the default one). */
final class CharEncoder {

	private CharEncoder() {
	}

	/**
	 * Pushes the mode's value, as its twin op pushes the current mode's
	 * (ValueKind2.pushCurrentModeValue).
	 */
	static void handle(ValueType3 mode, ScriptStack stack, int dummy) {
		stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = mode.getValue(dummy);
	}
}
