package unnamed;

/**
 * Notifications sent when a scene session ends.
 */
final class Notifier {

	private Notifier() {
	}

	/**
	 * Lets go of the loaded scene's archive group (file -1: the whole group), as the three
	 * disconnect paths of ArchiveLoader do with ArchiveRequests.release(ObjectList.resources, ...).
	 * The logout path passes the local player in the archive's place; the player holds no archive,
	 * so the scene archive is released.
	 */
	static void dispatch(PlayerEntity player, int group, int file, int dummy) {
		ArchiveRequests.release(ObjectList.resources, group, file, dummy);
	}
}
