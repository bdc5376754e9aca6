package unnamed;

/** The deferred pointer pass (ArraySorter4.runDeferred): translates and queues the recorded pointer events. */
final class ScriptRunner3 implements Runnable {

	@Override
	public void run() {
		ArraySorter4.processPointerQueue();
	}

	/** A script's text shown as a game message (type 0, ValueKind.showMessage). */
	/** The popped-id form of the set-hook op whose active-component form is Interpreter3.execute (the two pass the same dummy). */
	static void runComponentOp(Component component, ComponentSpec spec, ScriptStack stack, int dummy) {
		Interpreter3.execute(component, spec, stack, dummy);
	}

	static void printMessage(String message, int dummy) {
		ValueKind.showMessage(0, message, (byte) 0);
	}
}
