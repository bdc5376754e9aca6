package unnamed;

/**
 * WidgetOpHandler.setCurrentScreen under the name the world map uses when it closes an area: the
 * closed area becomes the current screen again with no screen index or type, not as an overlay.
 */
public class AreaEvents {

	static void onAreaClosed(int areaId, int screenIndex, int screenType, boolean overlay, int dummy) {
		WidgetOpHandler.setCurrentScreen(areaId, screenIndex, screenType, overlay, dummy);
	}
}
