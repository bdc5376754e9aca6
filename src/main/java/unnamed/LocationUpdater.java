package unnamed;

/**
 * Records a location change the server sent: the location of the kind on the tile is to become
 * the one with this id, shape and rotation (id -1 removes it). The change waits in
 * LocationSpawn.inactiveLocations, as addOrUpdate's do, until the next flush applies it.
 */
public class LocationUpdater {

	static void update(int plane, int x, int y, int kind, int id, int shape, int rotation, int ignored) {
		LocationSpawn change = null;
		for (LocationSpawn loc = (LocationSpawn) LocationSpawn.inactiveLocations.first(0); loc != null; loc = (LocationSpawn) LocationSpawn.inactiveLocations
				.next(0)) {
			if (-583641095 * loc.plane == plane && 846658529 * loc.tileX == x && -404224701 * loc.tileY == y
					&& 807374789 * loc.type == kind) {
				change = loc;
				break;
			}
		}
		if (change == null) {
			change = new LocationSpawn();
			change.plane = plane * -842614199;
			change.type = kind * 1799296781;
			change.tileX = x * 874154017;
			change.tileY = 42970987 * y;
			LocationSpawn.inactiveLocations.add(change, (byte) 37);
		}
		change.targetAnimationId = 142666395 * id;
		change.targetAnimationFrame = shape * -1327921421;
		change.targetAnimationOffset = rotation * -653168537;
		change.needsUpdate = true;
		change.finished = false;
	}
}
