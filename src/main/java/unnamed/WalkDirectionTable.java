package unnamed;

/** The step directions (Viewport) an NPC update's 3-bit direction codes index. */
final class WalkDirectionTable {
	private WalkDirectionTable() {
	}

	/** Every direction in code order, a new array on each call (EventLogger.allEnumValues). */
	static Viewport[] byCode(byte dummy) {
		return EventLogger.allEnumValues(dummy);
	}
}
