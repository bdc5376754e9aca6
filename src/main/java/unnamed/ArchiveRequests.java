package unnamed;

/**
 * Lets go of archive data its user no longer needs (the scene loader when a scene ends).
 */
final class ArchiveRequests {

	private ArchiveRequests() {
	}

	/**
	 * Drops the cached data of group in archive. Files are cached per group, so a single file
	 * (file not -1) is let go of with its whole group.
	 */
	static void release(ResourceCache2 archive, int group, int file, int dummy) {
		archive.clearGroup(group);
	}
}
