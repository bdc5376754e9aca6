package unnamed;

/**
 * The drawing context as the default-settings code checks it: the same test and update the
 * settings reset (StreamFlusher) makes on MapTile.dcCache.
 */
public class WidgetManager {

	static final WidgetManager instance = new WidgetManager();
	/** The drawing context in use, as the component-size op passes it (Component.getEntry). */
	static final WidgetManager currentContext = instance;

	/** The drawing context itself (MapTile.dcCache). */
	GraphicsContext context() {
		return MapTile.dcCache;
	}

	/** Whether a drawing context is up and active. */
	boolean isReady() {
		return MapTile.dcCache != null && MapTile.dcCache.isActive();
	}

	/** Whether the drawing context needs an update for the changed settings. */
	boolean needsRefresh() {
		return MapTile.dcCache != null && MapTile.dcCache.needsUpdate();
	}

	/** Updates the drawing context. */
	void refresh() {
		MapTile.dcCache.update();
	}

	/** instance under the name the client loop hands to InterfaceHelper.refresh. */
	static final WidgetManager root = instance;
}
