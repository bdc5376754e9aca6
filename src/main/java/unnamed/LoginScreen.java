package unnamed;

/**
 * How a camera (OpHandler) places its eye: resolving collisions around its bounds, steering
 * within its bounds, or steering towards a look target (the one mode that does not use the
 * bounds). The server names the mode by its code.
 */
public class LoginScreen {
	public static final LoginScreen COLLISION = new LoginScreen(0, true);
	public static final LoginScreen STEERING = new LoginScreen(1, true);
	public static final LoginScreen STEERING_ALT = new LoginScreen(2, false);

	/* The same modes in the order of their codes. */
	public static final LoginScreen FIRST = COLLISION;
	public static final LoginScreen SECOND = STEERING;
	public static final LoginScreen THIRD = STEERING_ALT;

	/** The code on the wire, read as {@code code * 1089233649}. */
	final int code;
	/** Whether the camera's bounds (position, maximum) may be set in this mode. */
	final boolean usesBounds;

	LoginScreen(int code, boolean usesBounds) {
		this.code = code * 2091404817;
		this.usesBounds = usesBounds;
	}

	/** The value in {@code values} whose id is {@code id}, or null if none has it. */
	static <T extends Identifiable> T forId(T[] values, int id, int dummy) {
		for (T value : values) {
			if (value.getId(dummy) == id) {
				return value;
			}
		}
		return null;
	}

	static <T extends Identifiable> T resolveEnum(T[] values, int id, int dummy) {
		return forId(values, id, dummy);
	}

	static <T extends Identifiable> T findById(T[] values, int id, int dummy) {
		return forId(values, id, dummy);
	}

	static <T extends Identifiable> T resolve(T[] values, int id, int dummy) {
		return forId(values, id, dummy);
	}

	static <T extends Identifiable> T lookupElement(T[] values, int id, int dummy) {
		return forId(values, id, dummy);
	}

	static <T extends Identifiable> T resolveValue(T[] values, int id, int dummy) {
		return forId(values, id, dummy);
	}

	static <T extends Identifiable> T lookup(T[] values, int id, int dummy) {
		return forId(values, id, dummy);
	}

	/** Constants.openBrowserUrl under the name the server's open-url packets use. */
	static void openUrl(String url, boolean appendSid, boolean debug, int dummy) {
		Constants.openBrowserUrl(url, appendSid, debug, (byte) dummy);
	}

	/** FrameTimer.restart under the name the world map loader uses after a long step. */
	static void redraw(int dummy) {
		FrameTimer.restart(dummy);
	}

	/**
	 * The in-game step of the world list: pings the next worlds that have no ping yet
	 * (ItemListManager.resolveItemNames, one lookup at a time), and marks Constants.ready once every
	 * world of a list read (ItemListManager.resolvingEnabled) has one.
	 */
	static void update(int dummy) {
		ItemListManager.resolveItemNames();
		Constants.ready = ItemListManager.resolvingEnabled && ItemListManager.resolveIndex * 89755731 > 1853120777 * CircularListIterator.instances;
	}

	/** The login-mode packet: the login mode (ClientFlags.loginMode, 104 or 284 as the login code reads it). */
	static void setLoginMode(int mode, int dummy) {
		ClientFlags.loginMode = mode * -1038409341;
	}

	/**
	 * The last step of the logout reset (PacketReader.resetGameState): SceneRenderer.resetViewState,
	 * camera mode, offsets and minimap plane back to their start values.
	 */
	static void reset(int dummy) {
		SceneRenderer.resetViewState();
	}
}
