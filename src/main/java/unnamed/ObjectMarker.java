package unnamed;

/**
 * Stops the ambient sound of a location that leaves the map: see
 * {@link Projectile#removeMatchingNpc}, which drops the sound emitter placed for it.
 */
public class ObjectMarker {

	static void remove(int plane, int x, int y, LocDefinition def, int ignored) {
		Projectile.removeMatchingNpc(plane, x, y, def);
	}
}
