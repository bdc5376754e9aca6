package unnamed;

/**
 * A table of the config archive that GameFlow opens with the other config tables (kept as
 * TypeTag.ubCache).
 */
public class TypeTable {

	final ResourceCache2 archive;

	TypeTable(ResourceCache2 archive) {
		this.archive = archive;
	}
}
