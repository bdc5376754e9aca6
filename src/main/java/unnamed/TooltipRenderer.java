package unnamed;

/** The name test of the string-equals script op (SceneObject3.stringEqualsOp). */
final class TooltipRenderer {

	private TooltipRenderer() {
	}

	/**
	 * Whether friends-list entry index is the player named name (its name or display name,
	 * case aside); false for an index outside the list or an empty slot.
	 */
	static boolean matchesName(int index, String name, int dummy) {
		if (name == null || index < 0 || index >= client.friends.length) {
			return false;
		}
		Friend friend = client.friends[index];
		if (friend == null) {
			return false;
		}
		return name.equalsIgnoreCase(friend.name) || name.equalsIgnoreCase(friend.displayName);
	}
}
