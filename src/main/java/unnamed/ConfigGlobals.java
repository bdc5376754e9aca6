package unnamed;

/**
 * The draw path Constants.dispatchMessage takes while the context menu is closed.
 */
public class ConfigGlobals {

	/**
	 * With the menu closed, the entries under the pointer are gathered again (Constants.drawHoverTargets
	 * at the pointer's position), so the next click or hover text sees what now lies beneath it.
	 */
	static void dispatchDefault(GraphicsContext context, int dummy) {
		int mouseX = TileSprite.sharedCache.getDefaultX((byte) 0);
		int mouseY = TileSprite.sharedCache.getDefaultY(-1843860368);
		Constants.drawHoverTargets(context, mouseX, mouseY);
	}
}
