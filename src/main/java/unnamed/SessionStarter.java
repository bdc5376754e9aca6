package unnamed;

/**
 * Starts the login (ProgressElement.processLoginState drives it each tick from step 10).
 */
public class SessionStarter {

	/**
	 * Starts a login as name with password, or, when token is not -1, with that saved session
	 * token in place of the password (the login packet sends one or the other). resume makes it a
	 * resumed session. fromSaved is the caller's note that the token comes from saved session data;
	 * the login does not depend on it. Returns true: the login has been started.
	 */
	static boolean start(boolean resume, boolean fromSaved, String name, String password, long token) {
		ClientFlags.loginName = name;
		ClientFlags.password = password;
		ClientFlags.authToken = token * 6841912736121339151L;
		ClientFlags.resuming = resume;
		ClientFlags.elapsedTicks = 0;
		ClientFlags.attemptCount = 0;
		ClientFlags.loginStep = 1778947114;
		return true;
	}

	/**
	 * The login a state asked for, started on its first tick while no login is under way: the
	 * title screen's (state 12, TextUtils.setPendingLogin) to the lobby (login mode 104), whose
	 * reply ends in the lobby (state 16); the lobby's (state 15, ResourceCache3.setPendingString)
	 * and the title screen's straight to the game (state 18, IntStringSlotNode.requestStateChange)
	 * to the game world (login mode 284), as ClientFlags.loginName with ClientFlags.password, or
	 * for the lobby's, with the token the lobby was entered with (-1 after a password login); and
	 * the way back to the lobby after a logout (state 1) with the saved session
	 * (PacketReader.loadLoginSession).
	 */
	static void startPending(int state) {
		if (ClientFlags.loginStep * 1634011697 != 4 || state != 12 && state != 15 && state != 18 && state != 1) {
			return;
		}
		if (state == 1) {
			PacketReader.loadLoginSession(0);
			return;
		}
		LoginScreen.setLoginMode(state == 12 ? 104 : 284, 0);
		start(false, false, ClientFlags.loginName, ClientFlags.password, state == 15 ? ClientFlags.authToken * -6027725599990378001L : -1L);
	}
}
