package unnamed;

/**
 * Global state that the callers read and write as GameContext.x.
 */
public class GameContext {
	public static int stage;
	public static int baseWeight;
	public static Widget2[] widgets;
	/**
	 * The camera the scripts drive: its mode, controller, position, look-at and animations.
	 */
	public static OpHandler camera;
}
