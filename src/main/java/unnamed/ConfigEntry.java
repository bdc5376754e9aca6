package unnamed;

/**
 * A config entry: whether it is enabled and the type of its value. The static selectedParam is
 * the param that the selected target-mode component names (-1 for none): an entity whose value of
 * that param equals the param's default gets no target entry.
 */
public class ConfigEntry {

	/** Read as selectedParam * -1439079481. */
	public static int selectedParam = -1 * -105681417;
	public boolean enabled;
	/** The value's type; read as opCode * -462111837. */
	public int opCode;
	/** The variable (varp) definition this entry is for; its value is read through it. */
	public ScriptCommand variable;
}
