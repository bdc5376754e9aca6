package unnamed;

/**
 * Another name for PooledAgr.dispatchEvent.
 */
public class PooledEvents {

	public static void dispatchEvent(int id, int dummy) {
		PooledAgr.dispatchEvent(id, dummy);
	}
}
