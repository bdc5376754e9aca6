package unnamed;

/** Applies a location change to the scene: see {@link LocationSpawn#queueSpawn}. */
public class LocChanges {

	/**
	 * Takes the location of the kind off the tile and, for an id of 0 or more, places the new
	 * one (id, rotation, shape) there.
	 */
	static void applyChange(int plane, int kind, int x, int y, int id, int rotation, int shape, int flags, int extra,
			int ignored) {
		LocationSpawn.queueSpawn(plane, kind, x, y, id, rotation, shape, flags, extra);
	}
}
