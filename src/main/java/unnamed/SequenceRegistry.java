package unnamed;

/**
 * What Npc.applyDefinition does when an npc that the open menu points at changes its definition:
 * the menu's entries are stale, so the menu is shut.
 */
final class SequenceRegistry {

	private SequenceRegistry() {
	}

	/** Shuts the open menu (Constants.closeMenu), dropping its entries. */
	static void invalidate(int dummy) {
		Constants.closeMenu();
	}
}
