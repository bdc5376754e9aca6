package unnamed;

/** What the menu drawer does once its font has loaded (LinkedNode2.drawMinimapOverlay). */
final class SettingHolderF {

	private SettingHolderF() {
	}

	/**
	 * Asks for a full redraw (client.redrawRequired, as a canvas paint does), so the menu, placed
	 * again with the loaded font right after this, is drawn over a clean frame.
	 */
	static void refreshLayout(int dummy) {
		client.redrawRequired = true;
	}
}
