package unnamed;

/**
 * Where the account request of SessionManager stands: nothing asked (IDLE), a request sent and
 * no answer yet (PENDING), or an answer given as a status text (STATUS_TEXT, the text is in
 * StatusHolder).
 */
public final class AuthState {
	public static final AuthState IDLE = new AuthState();
	public static final AuthState PENDING = new AuthState();
	public static final AuthState STATUS_TEXT = new AuthState();

	private AuthState() {
	}
}
