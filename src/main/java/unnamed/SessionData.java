package unnamed;

/**
 * What the login reply tells about the account logged in to.
 */
public class SessionData {

	/** The account's name as the server spells it. */
	public static String accountName;
}
