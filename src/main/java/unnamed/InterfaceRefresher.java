package unnamed;

/**
 * ItemActionSlot.sendAccountFlag under the name the top-level open uses: lays the root interface
 * out again at the display's size, as the root-interface reset does after it sets the root.
 */
public class InterfaceRefresher {

	static void refresh(boolean flag, int dummy) {
		ItemActionSlot.sendAccountFlag(flag, dummy);
	}
}
