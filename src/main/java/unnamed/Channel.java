package unnamed;

/** Where the login reply's optional value goes (LruIntCache.readPacket): kept with the session id it came under. */
final class Channel {

	/** The one channel the login reply writes to. */
	static final Channel target = new Channel();

	/** The session id and value last sent. */
	long sessionId;
	int value;

	void send(long sessionId, int value, byte dummy) {
		this.sessionId = sessionId;
		this.value = value;
	}
}
