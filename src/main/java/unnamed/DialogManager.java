package unnamed;

/** Location type tests used while placing a map's locations. */
public class DialogManager {

	/**
	 * Whether the location type is an interactive object that is not a roof: a diagonal wall or a
	 * centrepiece (straight or diagonal).
	 */
	static boolean isInteractiveType(int type, int ignored) {
		return type >= ConstantsHolder.WALL_DIAGONAL.id * -145363503
				&& type <= ConstantsHolder.CENTREPIECE_DIAGONAL.id * -145363503;
	}

	/**
	 * FlagSet.drawSpriteEntity under the name the map element pass uses: draws the element and
	 * returns true when it lies off the view, so that it gets an edge marker.
	 */
	static boolean matchesPosition(GraphicsContext gfx, SceneEntity entity, ObjectDefinition6 def, int padX, int padY,
			int dummy) {
		return FlagSet.drawSpriteEntity(gfx, entity, def, padX, padY);
	}

	/**
	 * What the loading screen does when the graphics context fails to show a frame: switches to
	 * the given renderer mode (0, the software one) as GraphicsMode.apply does, keeping the client
	 * running when keepRunning is set.
	 */
	static void handleFailure(int mode, boolean keepRunning, int dummy) {
		GraphicsMode.apply(mode, keepRunning, dummy);
	}

	/**
	 * handleFailure under the name the canvas resize uses when the graphics context is not ready:
	 * the renderer of the mode in the settings is made again.
	 */
	static void showDialog(int mode, boolean keepRunning, int dummy) {
		handleFailure(mode, keepRunning, dummy);
	}
}
