package unnamed;

/**
 * Keeps the world map view inside the map after its zoom or centre moves: see
 * {@link ViewUpdater#refreshView}.
 */
public class MapView {

	static void refresh(byte ignored) {
		ViewUpdater.refreshView(ignored);
	}
}
