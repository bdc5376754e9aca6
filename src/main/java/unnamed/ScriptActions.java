package unnamed;

/** Actions script ops ask for that leave nothing on the stack. */
final class ScriptActions {

	private ScriptActions() {
	}

	/**
	 * A script's trace of two values, written to the debug console as "first second" (the
	 * indent level is added as leading spaces).
	 */
	static void trace(int first, int second, int indent, int dummy) {
		StringBuilder line = new StringBuilder();
		for (int i = 0; i < indent; ++i) {
			line.append(' ');
		}
		DebugConsole.appendConsoleText(line.append(first).append(' ').append(second).toString());
	}
}
