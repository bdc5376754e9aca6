package unnamed;

/**
 * What the game login reply restores for the account: the stored values (variable id to value)
 * it sends before the game starts (ProgressElement). begin empties the table when a game login
 * is accepted; the reply's entries then fill it.
 */
public class LoginSession {

	/** The session of the login in progress or last made. */
	static final LoginSession current = new LoginSession();

	/** The restored values by variable id. */
	final AttributeTable table = new AttributeTable();

	/** Starts a new session: drops the values of the last one. */
	void begin(int dummy) {
		table.clear(0);
	}
}
