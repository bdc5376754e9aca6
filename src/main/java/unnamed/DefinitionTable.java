package unnamed;

/**
 * The typed key/value entries read after a definition (ArchiveManager.readDefinitions), with the
 * definition source that decoded them.
 */
public class DefinitionTable extends AttributeTable {
	/** The source whose read decoded the entries. */
	final DefinitionSource source;

	public DefinitionTable(DefinitionSource source) {
		this.source = source;
	}
}
