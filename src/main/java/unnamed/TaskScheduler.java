package unnamed;

/**
 * Runs setup work before the caller goes on: the effect manager builds its volume tree on the
 * engine that the task it submits starts.
 */
public class TaskScheduler {

	static void submit(Runnable task, int dummy) {
		task.run();
	}
}
