package unnamed;

import java.util.Map;

/**
 * The font atlas archive and the sprite sources indexed by name, set while the game starts.
 */
public class ModeType {

	/** The font atlas archive opened by GameFlow. */
	static ResourceCache2 fontAtlas;

	/** The mode stores indexed by name; each value is an InputSource that sprites are read from. */
	static Map cache;

	/**
	 * The 3-byte value the login response carries after the blocked flag, stored encoded (written
	 * as value * -1846690369).
	 */
	static int loginTime;

	/** The auth state reported while none is set (AuthState.IDLE). */
	static final AuthState CLOSED = AuthState.IDLE;
}
