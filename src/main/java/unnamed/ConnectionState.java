package unnamed;

/**
 * How SessionManager's last connection ended: not tried or reset (IDLE), or lost after the
 * retries ran out (FAILED).
 */
public final class ConnectionState {
	public static final ConnectionState IDLE = new ConnectionState();
	public static final ConnectionState FAILED = new ConnectionState();

	/**
	 * The ping to the current world whose result goes in the next performance report; null
	 * until the next report is due.
	 */
	static PingRequest request;

	private ConnectionState() {
	}
}
