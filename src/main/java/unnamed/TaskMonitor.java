package unnamed;

/**
 * Lets other threads wait for the world's worker (RequestWorker) to finish tasks: the worker calls
 * notifyDone after each task, which counts it and wakes the waiters.
 */
public class TaskMonitor {
	private int doneCount;

	/** Counts one more finished task and wakes every waiter. */
	public synchronized void notifyDone(int dummy) {
		doneCount++;
		notifyAll();
	}

	/** How many tasks the worker has finished. */
	public synchronized int getDoneCount() {
		return doneCount;
	}

	/**
	 * Waits until at least count tasks have finished or timeoutMillis has passed; returns whether
	 * they had.
	 */
	public synchronized boolean awaitDone(int count, long timeoutMillis) throws InterruptedException {
		long end = System.currentTimeMillis() + timeoutMillis;
		while (doneCount < count) {
			long left = end - System.currentTimeMillis();
			if (left <= 0) {
				return false;
			}
			wait(left);
		}
		return true;
	}
}
