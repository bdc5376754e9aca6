package unnamed;

/**
 * Where the rebuild and reconnect packets queue their task in loading mode 1: the task worker
 * (PlayerSettings.globalState).
 */
public class TaskQueue {

	/** The worker's queue under the name those packets use. */
	static final TaskQueue pending = new TaskQueue();

	/** Hands task to the worker (RequestWorker.enqueue). */
	void add(Task task, short dummy) {
		PlayerSettings.globalState.enqueue(task, dummy);
	}
}
