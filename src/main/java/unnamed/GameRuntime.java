package unnamed;

/** Runs deferred client work on the AWT event thread, where the canvas may be queried. */
final class GameRuntime {

	private GameRuntime() {
	}

	static void submit(Runnable task, int dummy) {
		java.awt.EventQueue.invokeLater(task);
	}
}
