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

	/**
	 * The one-int action op (pw.aaa): the member request for the popped index of the player's own
	 * clan channel, ScriptOps2.sendSelectEntry (gf.mz, otherwise uncalled; the twin of the request
	 * the channel op sf.aap sends through Projectile.sendNamedRequest for the channel in use).
	 */
	static void perform(int memberIndex, int dummy) {
		ScriptOps2.sendSelectEntry(memberIndex, dummy);
	}
}
