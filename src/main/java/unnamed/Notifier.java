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

	/** Browser.open under the name the game-state change uses to open its pending link (url, window, script function, by script). */
	static void show(String url, String target, String function, boolean useScript, int dummy) {
		Browser.open(url, target, function, useScript, dummy);
	}
}
