package unnamed;

/**
 * The steps a root interface open runs after it loaded its group, as a sub-interface open
 * (AbstractComponent.replaceCachedEntry) runs them after it linked its node.
 */
public class InterfaceRefresher {

	/** Flushes the pending player model (once) and resets input; quiet is the open's quiet flag, which these steps do not depend on. */
	static void refresh(boolean quiet, int dummy) {
		if (client.pendingPlayer != null) {
			SceneHelper.flushPlayer(client.pendingPlayer, dummy);
			client.pendingPlayer = null;
		}
		InputHandler2.resetInput(dummy);
	}
}
