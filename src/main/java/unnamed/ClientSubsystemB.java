package unnamed;

/** The second step of the client state reset (ComponentLookup2.resetClientState). */
final class ClientSubsystemB {

	private ClientSubsystemB() {
	}

	/**
	 * Drops what ArchiveLoader had staged, so the next loadArchive starts from scratch on the
	 * archive ClientSubsystem.init just gave it.
	 */
	static void init(ResourceCache2 archive, int dummy) {
		LoadProgress.stage = null;
	}
}
