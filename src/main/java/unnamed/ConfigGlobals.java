package unnamed;

/**
 * The draw path Constants.dispatchMessage takes while the context menu is closed.
 */
public class ConfigGlobals {

	/**
	 * With the menu closed, the entries under the pointer are gathered again (Constants.drawHoverTargets
	 * at the pointer's position), so the next click or hover text sees what now lies beneath it;
	 * only with the pointer on the 3-D view (InterfaceInput.overScene), not on a component drawn
	 * over it nor on an interface that has no 3-D view (the world map as the top level).
	 */
	static void dispatchDefault(GraphicsContext context, int dummy) {
		int mouseX = TileSprite.sharedCache.getDefaultX((byte) 0);
		int mouseY = TileSprite.sharedCache.getDefaultY(-1843860368);
		if (InterfaceInput.overScene) {
			Constants.drawHoverTargets(context, mouseX, mouseY);
		}
	}
}
