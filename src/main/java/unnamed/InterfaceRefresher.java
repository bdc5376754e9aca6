package unnamed;

/**
 * The steps a root interface open runs after it loaded its group, as a sub-interface open
 * (AbstractComponent.replaceCachedEntry) runs them after it linked its node.
 */
public class InterfaceRefresher {

	/**
	 * Lays the root interface out in the screen (ItemActionSlot.sendAccountFlag, as the other root
	 * opens do before they show it; quiet queues no layout events), flushes the pending player
	 * model (once) and resets input.
	 */
	static void refresh(boolean quiet, int dummy) {
		ItemActionSlot.sendAccountFlag(quiet, dummy);
		if (client.pendingPlayer != null) {
			SceneHelper.flushPlayer(client.pendingPlayer, dummy);
			client.pendingPlayer = null;
		}
		InputHandler2.resetInput(dummy);
	}
}
