package unnamed;

/**
 * The held-key check the script ops read as a flag (ItemRemover.pushFlag passes key 86, the
 * alt key, as ctrl is 82 and shift 81 in KeyHandler.keyboard's numbering).
 */
public class Features {

	/** The one checker; it asks KeyHandler.keyboard as it is at each call. */
	static final Features current = new Features();

	/** Whether the key with this code is held now. */
	boolean isEnabled(int key, int dummy) {
		return KeyHandler.keyboard.isKeyDown(key, dummy);
	}
}
