package unnamed;

/**
 * Login settings: the connection the login runs on, the session id and token read from the stored
 * session bytes, and the timers that the script ops reset. sessionId and sessionToken are kept
 * multiplied (sessionId is read back with -6027725599990378001L).
 */
public class GameSettings {

	/** The hit list settings (SlotSynchronizer.sharedHook): how many entries an actor's hit list keeps. */
	static LocationDefinition preferences;

	static Connection2 loginConnection;

	static int stamp;

	static long sessionId;

	static long sessionToken;

	static int firstTimer;

	static int secondTimer;

	static int thirdTimer;

	/** Passed as logout's silent flag by LOGOUT_TO_LOBBY: a silent logout goes back to the lobby (state 1). */
	static boolean defaultFlag = true;

	/** A set-hook op's setter (popped-id form): ComponentHooks.setEleventhSpare, a spare hook no other op sets. */
	static void applyPlugin(Component component, ComponentSpec spec, ScriptStack stack, int dummy) {
		ComponentHooks.setEleventhSpare(component, stack);
	}
}
