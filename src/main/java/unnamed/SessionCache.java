package unnamed;

/**
 * The session id the last resumed login was sent with, kept encoded as the login code writes it.
 */
public class SessionCache {

	public static long lastSessionId;
}
