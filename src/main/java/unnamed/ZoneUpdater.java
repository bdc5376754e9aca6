package unnamed;

/** The last step of opening an interface group, under the name the sub-interface open uses. */
final class ZoneUpdater {

	private ZoneUpdater() {
	}

	/**
	 * TopLevel.load: the sub-interface open calls this where the top-level open (ClientOpRunner's
	 * OPEN_TOP_LEVEL) calls TopLevel.load, with the same group and keys, after the group is in
	 * place and before the root is updated; both are one step of the two opens.
	 */
	static void refresh(int group, int[] keys, int dummy) {
		TopLevel.load(group, keys, dummy);
	}
}
