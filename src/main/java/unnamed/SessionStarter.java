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
}
