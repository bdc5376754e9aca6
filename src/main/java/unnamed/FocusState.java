package unnamed;

/**
 * The interface component that has the keyboard focus; cleared on logout and reset.
 */
public class FocusState {
	public static Component current;

	/** Whether the game canvas has the keyboard focus; kept by client's focus listener. */
	public static volatile boolean hasFocus = true;
}
