package unnamed;

/** Hands the extra archive to the definition code that reads from it (Config.extraArchive). */
final class ExtraLoader {

	private ExtraLoader() {
	}

	/** Keeps archive as Config's extra archive. */
	static void init(ResourceCache2 archive, int dummy) {
		Config.extraArchive = archive;
	}
}
