package unnamed;

/** Constants.layoutMenu under the name the menu draw uses once the menu font has loaded. */
public class MenuPanel {

	/** Constants.layoutMenu: lays the menu out again with its left edge at x and top at y. */
	static void setPosition(int x, int y, int dummy) {
		Constants.layoutMenu(x, y);
	}
}
