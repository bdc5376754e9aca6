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
	/** Level, x and y written by the SceneNode section lookups. */
	static int[] coords = new int[3];
	/** The two points where a ray meets a sphere; the second is null for a single hit. */
	static Bounds[] hits = new Bounds[2];
	/** Counts up by one per id taken; read as counter * -139571443. */
	static int counter;
	/** The graphics spawned on tiles (client.tileGraphics), under the name the session reset empties them by. */
	static NodeHashTable shared = client.tileGraphics;
}
