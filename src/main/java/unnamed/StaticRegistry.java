package unnamed;

/**
 * A private chat filter setting: the one the server's chat mode packet names (ClientState.chatMode)
 * and the one the chat filter script op sends (EntityCache.staticSet), found by code through
 * SizeKind.findByCode. code is kept encoded: written * -1150586377, read as code * 1566482375.
 */
public class StaticRegistry {

	/** Messages from everyone. */
	static final StaticRegistry ON = new StaticRegistry(0);
	/** Messages from friends only. */
	static final StaticRegistry FRIENDS = new StaticRegistry(1);
	/** No private messages. */
	static final StaticRegistry OFF = new StaticRegistry(2);
	/** The setting an unknown code falls back to. */
	static final StaticRegistry defaultKind = ON;

	int code;

	StaticRegistry(int code) {
		this.code = code * -1150586377;
	}
}
