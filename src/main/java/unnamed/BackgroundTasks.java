package unnamed;

/**
 * The task the last START_TASK message started on its own low-priority thread.
 */
public class BackgroundTasks {
	static Runnable task;
}
