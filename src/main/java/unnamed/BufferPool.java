package unnamed;

import java.util.ArrayList;

/**
 * Shared scratch state: the pool of script stacks handed out by ClientLoop.acquireBuffer, and
 * small arrays that callers fill and read at once.
 */
public class BufferPool {
	/** Script stacks made so far; index counts those in use, read as index * -1061326439. */
	static ArrayList states = new ArrayList();
	static int index;
	/**
	 * The script stacks in use (index) as the script op that pushes it reads it,
	 * activeCount * -1245165565; kept equal to index by syncActiveCount.
	 */
	static int activeCount;

	/** Copies index into activeCount; called wherever index moves. */
	static void syncActiveCount() {
		activeCount = index * -1061326439 * -1042111829;
	}
	/** Level, x and y written by the SceneNode section lookups. */
	static int[] coords = new int[3];
	/** The two points where a ray meets a sphere; the second is null for a single hit. */
	static Bounds[] hits = new Bounds[2];
	/** Counts up by one per id taken; read as counter * -139571443. */
	static int counter;
	/** The graphics spawned on tiles (client.tileGraphics), under the name the session reset empties them by. */
	static NodeHashTable shared = client.tileGraphics;
}
