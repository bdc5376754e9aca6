package unnamed;

/** ClickHandler.handleEmptyClick under the name the ground-click code calls. */
public class ClientCommands {

	static void showPrompt(int dummy) {
		ClickHandler.handleEmptyClick(dummy);
	}
}
