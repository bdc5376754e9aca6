package unnamed;

/** Constants.layoutMenu under the name the menu button code uses. */
public class ContextMenu {

	/** Constants.layoutMenu: opens the menu at the click (x, y). */
	static void open(int x, int y, int dummy) {
		Constants.layoutMenu(x, y);
	}
}
