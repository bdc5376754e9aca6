package unnamed;

/**
 * The drawing context as the default-settings code checks it: the same test and update the
 * settings reset (StreamFlusher) makes on MapTile.graphicsContext.
 */
public class WidgetManager {

	static final WidgetManager instance = new WidgetManager();
	/** The drawing context in use, as the component-size op passes it (Component.getEntry). */
	static final WidgetManager currentContext = instance;

	/** The drawing context itself (MapTile.graphicsContext). */
	GraphicsContext context() {
		return MapTile.graphicsContext;
	}

	/** Whether a drawing context is up and active. */
	boolean isReady() {
		return MapTile.graphicsContext != null && MapTile.graphicsContext.isActive();
	}

	/** Whether the drawing context needs an update for the changed settings. */
	boolean needsRefresh() {
		return MapTile.graphicsContext != null && MapTile.graphicsContext.needsUpdate();
	}

	/** Updates the drawing context. */
	void refresh() {
		MapTile.graphicsContext.update();
	}

	/** instance under the name the client loop hands to InterfaceHelper.refresh. */
	static final WidgetManager root = instance;
}
