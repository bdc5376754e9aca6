package unnamed;

/**
 * The mode script op's step (ValueKind2.applyDefaultMode): makes mode the client mode in force
 * (ModeHolder.currentMode), so the mode ops and the mode-dependent settings see it.
 */
final class CharEncoder {

	private CharEncoder() {
	}

	static void handle(ValueType3 mode, ScriptStack stack, int dummy) {
		ModeHolder.currentMode = mode;
	}
}
