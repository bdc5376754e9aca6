package unnamed;

/** MapEvents under the name the world map's element list uses. */
final class MapEventQueue {

	private MapEventQueue() {
	}

	static void post(PlayerData trigger, int elementId, int category, int dummy) {
		MapEvents.post(trigger, elementId, category, dummy);
	}
}
