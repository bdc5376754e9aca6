package unnamed;

/** Constants.layoutMenu under the name the font-size click code uses. */
public class MenuInput {

	/** Constants.layoutMenu: opens the menu at the click (x, y). */
	static void handleClick(int x, int y, int dummy) {
		Constants.layoutMenu(x, y);
	}
}
