package unnamed;

/**
 * A table of the config archive that GameFlow opens with the other config tables (kept as
 * ClientConfig.npcKinds).
 */
public class NpcKind {

	final ResourceCache2 archive;

	NpcKind(ResourceCache2 archive) {
		this.archive = archive;
	}
}
