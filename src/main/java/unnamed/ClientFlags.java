package unnamed;

/**
 * State of the login: the connection used while logging in, the step reached, the keys and the server's replies.
 */
public class ClientFlags {
	public static Connection2 connection;
	/** The login's step (read as loginStep * 1634011697): 4 while no login is under way. */
	public static int loginStep = -1865401532;
	public static int loginMode;
	/** The game state (stored as client.gameState is) when the session login began. */
	public static int state;
	public static boolean resuming;
	public static int[] xteaKeys;
	public static long sessionId;
	public static int attemptCount;
	public static long authToken;
	public static int elapsedTicks;
	public static int responseCode;
	public static int lastResponse;
	public static String defaultDebugLabel;
	public static String defaultLabel;
	/** Whether the screen can be taken over for full-screen play (Settings.enabled). */
	public static boolean enabled = Settings.enabled;
	public static String password;
	public static boolean restartPending;
	public static int detailCode;
	public static int loginId;
	public static String pendingText;
	public static boolean pendingFlag;
	public static boolean needsRefresh;
	public static long requestTime;
	public static String requestText;
	public static boolean requestFlag;
	public static long sessionKey;
	public static int lastStep;
	public static long serverSeed;
	public static boolean resumeAllowed;
	public static int delayValue;
	public static int transferValue;
	public static int lockValue;
	public static int detailValue;
	public static boolean active;
	public static long loginTime;
	public static String loginName;
	public static boolean loginRemember;

	/** A set-hook op's setter: SpareHooks.setSeventh. */
	static void applyComponentOp(Component component, ComponentSpec spec, ScriptStack stack, int dummy) {
		SpareHooks.setSeventh(component, stack);
	}
}
