package unnamed;

/**
 * The mouse as the script ops, the menus and the debug camera read it: a view of the canvas's
 * input (client.inputState, made in client.init), so it needs no setup of its own and always
 * reads the input of the current frame. Callers ask for the position under many names, each a
 * pair whose x reader takes a byte dummy and whose y reader an int dummy; every x name is the
 * mouse x and every y name the mouse y. The three button tests are the left, middle and right
 * buttons, in that order, as ComponentLookup2.pushEnabledFlags pushes them.
 */
public class SharedCache {

	/** The mouse x of this frame; 0 before the input exists. */
	int x() {
		return client.inputState == null ? 0 : client.inputState.getMouseX();
	}

	/** The mouse y of this frame; 0 before the input exists. */
	int y() {
		return client.inputState == null ? 0 : client.inputState.getMouseY((byte) 0);
	}

	public int getMouseX(int dummy) {
		return x();
	}

	public int getMouseY(int dummy) {
		return y();
	}

	public int getX(int dummy) {
		return x();
	}

	public int getY(int dummy) {
		return y();
	}

	public int readMouseX(int dummy) {
		return x();
	}

	public int readMouseY(int dummy) {
		return y();
	}

	public int getOriginX(int dummy) {
		return x();
	}

	public int getOriginY(int dummy) {
		return y();
	}

	public int getBaseX(int dummy) {
		return x();
	}

	public int getBaseY(int dummy) {
		return y();
	}

	public int getDefaultX(int dummy) {
		return x();
	}

	public int getDefaultY(int dummy) {
		return y();
	}

	public int getWidth(int dummy) {
		return x();
	}

	public int getHeight(int dummy) {
		return y();
	}

	public int getMaxWidth(int dummy) {
		return x();
	}

	public int getMaxHeight(int dummy) {
		return y();
	}

	/** The mouse x: CacheFileProvider turns the debug camera about the up axis by its change. */
	public int getDelta(int dummy) {
		return x();
	}

	/** The mouse y: CacheFileProvider tilts the debug camera by its change. */
	public int getAngle(int dummy) {
		return y();
	}

	/** Whether the left button is held: the debug camera turns with the mouse only then. */
	public boolean isEnabled(int dummy) {
		return isLoaded(dummy);
	}

	/** Whether the left button is held. */
	public boolean isLoaded(int dummy) {
		return client.inputState != null && client.inputState.isActive();
	}

	/** Whether the middle button is held. */
	public boolean isReady(int dummy) {
		return client.inputState != null && client.inputState.isDragging();
	}

	/** Whether the right button is held. */
	public boolean isValid(int dummy) {
		return client.inputState != null && client.inputState.isPressed();
	}

	/** The wheel movement of this frame. */
	public int fetchValue(int dummy) {
		return client.inputState == null ? 0 : client.inputState.getWheel();
	}

	/** The click count of the last click. */
	public int getCurrentIndex(int dummy) {
		return client.inputState == null ? 0 : client.inputState.getClickCount();
	}
}
