package unnamed;

/**
 * What the player has selected in the interfaces: the component and option in use, the selected
 * component id and index, all cleared on logout and reset. Int fields are kept encoded.
 */
public class SelectionState {
	public static Component current;
	public static Component selected;
	public static int selectedComponent;
	public static int selectedIndex;
}
