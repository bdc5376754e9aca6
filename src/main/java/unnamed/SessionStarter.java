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
	 * The login the title screen asked for (state 12, TextUtils.setPendingLogin), started on the
	 * first tick of that state while no login is under way: to the game world (login mode 284), as
	 * ClientFlags.loginName with ClientFlags.password.
	 */
	static void startPending(int state) {
		if (state == 12 && ClientFlags.loginStep * 1634011697 == 4) {
			LoginScreen.setLoginMode(284, 0);
			start(false, false, ClientFlags.loginName, ClientFlags.password, -1L);
		}
	}
}
