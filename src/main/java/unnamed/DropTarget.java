package unnamed;

/** Constants.layoutMenu under the name the deferred menu click uses. */
public class DropTarget {

	/** Constants.layoutMenu: opens the menu at the click (x, y). */
	static void handleDrop(int x, int y, int dummy) {
		Constants.layoutMenu(x, y);
	}
}
