package unnamed;

/**
 * The task a START_TASK message starts on a low-priority thread: it measures how much spare
 * processor time the client has, counting the work steps it gets done in the given number of
 * milliseconds at the lowest priority (the count is kept in lastCount once it ends).
 */
public class Renderer2 implements Runnable {
	/** Registry2.drawMarkerAt under the name the linked-actor icon layout uses: the screen point (client.screenOrigin) above a scene position. */
	static void prepareTransform(int plane, int x, int y, int unused, int height, boolean unusedA, boolean unusedB, short dummy) {
		Registry2.drawMarkerAt(plane, x, y, unused, height, unusedA, unusedB, dummy);
	}

	/** The step count of the last measurement that ended; -1 before any. */
	static volatile long lastCount = -1L;

	final int millis;

	Renderer2(int millis) {
		this.millis = millis;
	}

	@Override
	public void run() {
		long end = System.currentTimeMillis() + Math.max(0, millis);
		long count = 0L;
		while (System.currentTimeMillis() < end && BackgroundTasks.task == this) {
			count++;
			if ((count & 0xfff) == 0)
				Thread.yield();
		}
		lastCount = count;
	}
}
