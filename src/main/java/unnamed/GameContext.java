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

	/** The cache modifier flags (ThreadedStreamBuffer.applyInputModifiers) last given to applyModifiers. */
	public static int modifierFlags;

	/** Keeps the cache modifier flags every cache is given when the settings change. */
	static void applyModifiers(int flags, int dummy) {
		modifierFlags = flags;
	}
}
