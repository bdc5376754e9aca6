/*
 * A RuntimeException that carries the caller's message. It also has a static helper that closes
 * the shared GameContext camera.
 */
package unnamed;

public class MessageException extends RuntimeException {
	public MessageException(String s) {
		super(s);
		try {
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, "aoc.<init>(" + ')');
		}
	}

	/**
	 * A runtime failure while closing is rewrapped through ErrorReporter. A LogoutException can
	 * propagate to the caller.
	 */
	static final void runDefaultHandler(ScriptStack stack, short s)
			throws LogoutException {
		try {
			GameContext.camera.close(81715896);
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, "aoc.amn(" + ')');
		}
	}
}
