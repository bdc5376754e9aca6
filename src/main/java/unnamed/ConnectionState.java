package unnamed;

/**
 * How SessionManager's last connection ended: not tried or reset (IDLE), or lost after the
 * retries ran out (FAILED).
 */
public final class ConnectionState {
	public static final ConnectionState IDLE = new ConnectionState();
	public static final ConnectionState FAILED = new ConnectionState();

	/**
	 * The ping to the current world whose result goes in the next performance report; null
	 * until the next report is due.
	 */
	static PingRequest request;

	private ConnectionState() {
	}

	/**
	 * The font metrics in file of group (SpriteRenderer's hint font), or null while its data is
	 * not there: the same as FontResolver.load for any file.
	 */
	static ResultProvider loadData(ResourceCache2 archive, int group, int file, int dummy) {
		byte[] data = archive.getFileDataFor(group, file, (byte) 0);
		return data == null ? null : new ResultProvider(data);
	}

	/** The same as loadData, under the name AnimationFrame uses. */
	static ResultProvider load(ResourceCache2 archive, int group, int file, int dummy) {
		return loadData(archive, group, file, dummy);
	}

	/** The same as loadData, under the name the text-measuring script op uses. */
	static ResultProvider lookup(ResourceCache2 archive, int group, int file, int dummy) {
		return loadData(archive, group, file, dummy);
	}

	/** The same as loadData, under the name SpriteRenderer's offscreen target uses. */
	static ResultProvider find(ResourceCache2 archive, int group, int file, int dummy) {
		return loadData(archive, group, file, dummy);
	}
}
