package unnamed;

/** Runs one pending location change: see {@link LocationSpawn#updateLocation}. */
public class LocationProcessor {

	static void processLocation(LocationSpawn loc, boolean immediate, int ignored) {
		LocationSpawn.updateLocation(loc, immediate);
	}
}
