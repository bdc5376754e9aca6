package unnamed;

/**
 * The public chat setting the server names (SET_CHAT_SETTING, one byte), the twin of the private
 * chat setting StaticRegistry: messages from everyone, from friends only, or none. An unknown
 * code gives DEFAULT. Also holds the chat filter level SET_CHAT_FILTER sends.
 */
public class ClientSetting implements Identifiable {

	/** Messages from everyone. */
	static final ClientSetting ON = new ClientSetting(0);
	/** Messages from friends only. */
	static final ClientSetting FRIENDS = new ClientSetting(1);
	/** No public messages. */
	static final ClientSetting OFF = new ClientSetting(2);
	/** The setting an unknown code falls back to. */
	static final ClientSetting DEFAULT = ON;

	/** The chat filter level (SET_CHAT_FILTER), kept encoded: written * -1846690369. */
	public static int filterLevel;

	final int code;

	ClientSetting(int code) {
		this.code = code;
	}

	@Override
	public int getId(int dummy) {
		return code;
	}

	@Override
	public int getIdA() {
		return code;
	}

	@Override
	public int getIdB() {
		return code;
	}

	@Override
	public int getIdC() {
		return code;
	}
}
