package unnamed;

/** The script slot index set by CollisionResolver; read as current * 977236201's inverse. */
public class ScriptSlot {
	public static int current;
}
