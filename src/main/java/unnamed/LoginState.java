package unnamed;

/**
 * Whether the server's clock is known: set when a login response gives SessionClock.lastTimestamp,
 * cleared when it is reset. The time script op (ResourceCache2.pushTimeValues) pushes it as 1 or 0
 * after the two times that use it.
 */
final class LoginState {
	static boolean active;

	private LoginState() {
	}
}
