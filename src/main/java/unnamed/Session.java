package unnamed;

/** The kind of the client's current game state; GameStateHandler.changeState keeps it. */
public class Session {

	/** The client starts in state 0, a loading state. */
	static SessionState state = SessionState.LOADING;
}
