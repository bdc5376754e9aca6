package unnamed;

/**
 * Clock values of the game session.
 */
public class SessionClock {
	/**
	 * The server's clock minus this machine's, taken at login (0 when not logged in), read as
	 * {@code lastTimestamp * -1396356449752564527L}.
	 */
	public static long lastTimestamp;
}
