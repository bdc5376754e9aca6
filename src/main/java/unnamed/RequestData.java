package unnamed;

/**
 * A notice the client sends the game server about how it was started (ClientCommandSender sends
 * its value in a host command packet): safe mode asked for by an 's' argument, safe mode from the
 * stored setting, or the lowest graphics setting.
 */
public class RequestData {
	static final RequestData ARG_SAFE_MODE = new RequestData(0);
	static final RequestData SAFE_MODE = new RequestData(1);
	static final RequestData MIN_GRAPHICS = new RequestData(2);

	final int value;

	RequestData(int value) {
		this.value = value;
	}

	/** The notice's code on the wire. */
	int getValue(int unused) {
		return value;
	}
}
