package unnamed;

/**
 * Something kept under a name: ScriptCommands.indexByName maps entries by it (ModeType.cache maps
 * each ModeStore by its EventTag).
 */
public abstract class NamedEntry<N> {

	/** The name this entry is indexed by. */
	public final N name;

	protected NamedEntry(N name) {
		this.name = name;
	}

	/** The name as text, as scripts push it. */
	public String getName(int dummy) {
		return String.valueOf(this.name);
	}
}
