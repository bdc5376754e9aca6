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

	/**
	 * Makes world number at address the one the next connection goes to (FileUtil.sceneCache),
	 * its ports worked out as the login reply works them out for the server it names
	 * (ProgressElement's currentServer): the call that flushes ItemListManager.activeTooltip.
	 */
	static void draw(int number, String address, int dummy) {
		TooltipData server = new TooltipData();
		server.index = number * -1513916635;
		server.text = address;
		if (NodePainter.MODE_LIVE != RuntimeMode.current) {
			server.hashA = 789448000 + server.index * 2104753089;
			server.hashB = 762377360 + server.index * 1089464225;
		}
		FileUtil.sceneCache = server;
	}

	/** The recovery text the last kick packet sent, shown with its reason on the login screen. */
	static String kickRecovery;

	/** Keeps the kick packet's recovery text and makes its reason the login reply the login screen shows (IntSettingNode.setConfigInt). */
	static void showKickMessage(int reason, String recovery, int dummy) {
		kickRecovery = recovery;
		IntSettingNode.setConfigInt(reason, (byte) dummy);
	}
}
