package unnamed;

/** ClickHandler.handleEmptyClick under the name the scene-click code calls. */
public class ClientActions {

	static void openHint(int dummy) {
		ClickHandler.handleEmptyClick(dummy);
	}
}
