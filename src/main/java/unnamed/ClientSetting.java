package unnamed;

/**
 * A chat filter setting the server picks by id (SET_CHAT_SETTING), applied by
 * client.applyChatSetting to the message filter flags (client.filterExempt, client.filterAll)
 * that the chat packets test. The ids are this client's own: 0 the default (the filter as the
 * player set it), 1 exempt from the filter, 2 everything filtered. An unknown id gives DEFAULT.
 */
public class ClientSetting implements Identifiable {
	public static final ClientSetting DEFAULT = new ClientSetting(0, false, false);
	public static final ClientSetting EXEMPT = new ClientSetting(1, true, false);
	public static final ClientSetting FILTER_ALL = new ClientSetting(2, false, true);

	/** The filter level the SET_CHAT_FILTER packet sets (written times -1846690369). */
	static int filterLevel;

	final int id;
	final boolean exempt;
	final boolean filterAll;

	ClientSetting(int id, boolean exempt, boolean filterAll) {
		this.id = id;
		this.exempt = exempt;
		this.filterAll = filterAll;
	}

	static ClientSetting[] values(int dummy) {
		return new ClientSetting[] { DEFAULT, EXEMPT, FILTER_ALL };
	}

	@Override
	public int getId(int dummy) {
		return id;
	}

	@Override
	public int getIdA() {
		return id;
	}

	@Override
	public int getIdB() {
		return id;
	}

	@Override
	public int getIdC() {
		return id;
	}
}
