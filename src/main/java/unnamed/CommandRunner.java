package unnamed;

/** The script op that pops a debug mode runs it through Constants.runDebugCommand, which nothing else calls. */
final class CommandRunner {

	private CommandRunner() {
	}

	static void run(int mode, int dummy) {
		Constants.runDebugCommand(mode, dummy);
	}
}
