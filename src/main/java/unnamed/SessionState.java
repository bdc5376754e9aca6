package unnamed;

/**
 * The client's game state in the terms the session reset tests: LOADING for the loading states
 * (0, and 2, 8 and 11 as client.loading tells them), ACTIVE for every other.
 */
public class SessionState {

	static final SessionState LOADING = new SessionState();
	static final SessionState ACTIVE = new SessionState();

	/** The kind of game state state. */
	static SessionState of(int state) {
		return client.loading(state) ? LOADING : ACTIVE;
	}
}
