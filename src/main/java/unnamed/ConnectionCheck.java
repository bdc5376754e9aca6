package unnamed;

/**
 * The first of the two checks that keep game state 9 from falling back to 5 (SessionManager,
 * as Spell.checkActive makes them): Priority.isNotMember.
 */
final class ConnectionCheck {

	private ConnectionCheck() {
	}

	/** Priority.isNotMember: true unless the login step is 4. */
	static boolean isReady(int dummy) {
		return Priority.isNotMember((byte) dummy);
	}
}
