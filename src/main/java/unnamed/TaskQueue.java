package unnamed;

/**
 * Where the rebuild and reconnect notices queue their task when the loading mode runs it on the
 * background worker: the worker PlayerSettings.globalState (the same one DebugConsole queues on).
 */
public class TaskQueue {

	/** PlayerSettings.globalState, under the name the notice packets use. */
	public static final RequestWorker pending = PlayerSettings.globalState;
}
