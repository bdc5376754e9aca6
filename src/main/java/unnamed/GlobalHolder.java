/*
 * Keeps one shared ClientHook in a static field: three setters each store a hook only while the
 * field is null and otherwise throw IllegalStateException, and hasInstance reports whether one is
 * stored. Three static script handlers also live here. One pushes the collator's id, one pops a
 * packed int and passes its two 14-bit fields to ActionController.setOrigin, and one pops an int
 * and sends it in an action packet.
 */
package unnamed;

public class GlobalHolder {
	/**
	 * Shared hook instance; can be set only once
	 */
	static ClientHook instance;

	/**
	 * Set instance once
	 */
	public static void setInstanceOnce(ClientHook hook) {
		// Any stored hook makes this throw, even the same hook again. A null argument leaves the
		// field empty, so a later call can still succeed.
		if (instance != null)
			throw new IllegalStateException("");
		else {
			instance = hook;
		}
	}

	public static boolean hasInstance() {
		if (null != instance) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Assign instance
	 */
	public static void assignInstance(ClientHook hook) {
		if (instance != null)
			throw new IllegalStateException("");
		else {
			instance = hook;
		}
	}

	public static void registerInstance(ClientHook hook) {
		if (instance != null)
			throw new IllegalStateException("");
		else {
			instance = hook;
		}
	}

	/**
	 * Construction always fails: an Error is thrown, and because it is not a RuntimeException it
	 * skips the catch and escapes unwrapped.
	 */
	GlobalHolder() throws Throwable {
		try {
			throw new Error();
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrapException(exception, "qh.<init>(" + ')');
		}
	}

	static final void pushVarpValue(ScriptStack state, int ignored) {
		try {
			state.intStack[(state.stackPtr += 213589497)
					* -638249911 - 1] = Constants2.collator.getId(-1237701825);
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrapException(exception, "qh.wn(" + ')');
		}
	}

	static final void setSceneCoords(ScriptStack state, byte ignored) {
		try {
			// Example: packed 16389 (0x4005) gives 1 from bits 14–27 and 5 from bits 0–13. Bits
			// above 27 are dropped.
			int packed = state.intStack[(state.stackPtr -= 213589497) * -638249911];
			// Two 14-bit coordinates packed into one int
			ActionController.setOrigin(packed >> 14 & 0x3FFF, packed & 0x3FFF, 1470995707);
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrapException(exception, "qh.ahu(" + ')');
		}
	}

	static final void sendWidgetAction(ScriptStack state, int ignored) {
		try {
			int value = state.intStack[(state.stackPtr -= 213589497) * -638249911];
			Connection2 connection = GameStateHandler.getActiveTarget(370255165);
			// The packet is built with this connection's cipher and carries the popped int. It is
			// then handed to queueChecked.
			OutgoingPacket packet = PacketBuilder.create(PacketType.actionPacket, connection.cipher, (byte) 65);
			packet.buffer.putInt(value, 1433637794);
			connection.queueChecked(packet, -1903733573);
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrapException(exception, "qh.aek(" + ')');
		}
	}
}
