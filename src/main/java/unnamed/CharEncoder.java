package unnamed;

/** The script op that sets the client mode. */
public class CharEncoder {

	/** Makes mode the client mode in force (ModeHolder.currentMode); reads nothing from the stack. */
	static void handle(ValueType3 mode, ScriptStack stack, int dummy) {
		ModeHolder.currentMode = mode;
	}
}
