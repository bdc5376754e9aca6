package unnamed;

/** Location type tests used while placing a map's locations. */
public class UiRefresher {

	/** Whether the location type is a wall (straight, diagonal corner, corner or square corner). */
	static boolean isWallType(int type, int ignored) {
		return type >= ConstantsHolder.WALL_STRAIGHT.id * -145363503
				&& type <= ConstantsHolder.WALL_SQUARE_CORNER.id * -145363503;
	}

	/**
	 * ViewBounds.sendPeriodicUpdates under the name the client loop calls each game frame: pending
	 * events, the recorded input batch, the view position, the focus state and the client info.
	 */
	static void refresh(int dummy) {
		ViewBounds.sendPeriodicUpdates(dummy);
	}
}
