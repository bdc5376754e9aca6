package unnamed;

/** Constants.layoutMenu under the name the item click code uses. */
public class MenuActions {

	/** Constants.layoutMenu: opens the menu at the click (x, y). */
	static void queueAction(int x, int y, int dummy) {
		Constants.layoutMenu(x, y);
	}
}
