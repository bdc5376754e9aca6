package unnamed;

/**
 * Account notices the game login reply carries for the lobby to show.
 */
public class LoginInfo {

	/** State of the account's e-mail address; read as emailStatus * 1314305763. */
	public static int emailStatus;
}
