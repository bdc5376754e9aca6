package unnamed;

/**
 * What the client does when its game connection breaks, and the emptying of the context menu.
 */
public class ClientReset {

	/** The mode between live and local (beta), whose server ports Location.updateCameraShake works out from the numbers. */
	static final RuntimeMode defaultMode = RuntimeMode.BETA;

	/**
	 * The game connection was lost or broke: with a session that may be resumed
	 * (ClientFlags.resumeAllowed and a login id), the login starts again resuming it (step 10,
	 * driven each tick by ProgressElement.processLoginState); otherwise the client logs out to the
	 * login screen. While a resume is under way, further breaks change nothing.
	 */
	static void reconnect(int dummy) {
		int step = ClientFlags.loginStep * 1634011697;
		if (ClientFlags.resuming && step != 4 && step != 100) {
			return;
		}
		if (ClientFlags.resumeAllowed && ClientFlags.loginId * -2062760397 != -1) {
			ClientFlags.resuming = true;
			ClientFlags.elapsedTicks = 0;
			ClientFlags.attemptCount = 0;
			ClientFlags.loginStep = 1778947114;
		} else {
			MapUpdater.logout(false, dummy);
		}
	}

	/**
	 * Empties the context menu: its entries, their groups by text and the locked groups, and the
	 * entry and group counters; then puts back its "cancel" entry (ModelCache.sharedFactory), the
	 * first and lowest.
	 */
	static void resetAll(int dummy) {
		Constants.entries.clear(dummy);
		Constants.entityHashTable.clearAll(dummy);
		Constants.nodeList.clear(dummy);
		Constants.cooldown = 0;
		Constants.entryCount = 0;
		Constants.addEntry(ModelCache.sharedFactory);
	}
}
