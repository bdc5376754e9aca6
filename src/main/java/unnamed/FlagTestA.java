package unnamed;

/**
 * A pile of ground items on one tile, kept in client.tileEntries under its packed coordinate;
 * PanelWidgets holds the list. matches is the test for interface menu actions that
 * PanelWidgets.isMenuKey makes.
 */
public class FlagTestA extends PanelWidgets {

	static boolean matches(int code, int dummy) {
		return PanelWidgets.isMenuKey(code, dummy);
	}
}
