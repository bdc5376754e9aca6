package unnamed;

/**
 * Tells whether replies are waiting to be sent.
 */
public class PacketQueue {

	/** True while a reflection check waits for its reply. */
	static boolean hasNext(int dummy) {
		return !ReflectionHooks.dataStore.isEmpty(0);
	}
}
