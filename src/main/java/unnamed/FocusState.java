package unnamed;

/**
 * The interface component that has the keyboard focus; cleared on logout and reset.
 */
public class FocusState {
	public static Component current;
}
