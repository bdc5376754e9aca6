package unnamed;

/** Runs setup work off the calling thread, each task on its own daemon thread. */
public class TaskScheduler {

	static void submit(Runnable task, int dummy) {
		Thread thread = new Thread(task, "task");
		thread.setDaemon(true);
		thread.start();
	}
}
