package unnamed;

/** MapView.refresh under the name the world map selection op uses after it moves the view. */
public class StateRefresher {

	/** Keeps the world map view inside the map (MapView.refresh). */
	static void refresh(byte dummy) {
		MapView.refresh(dummy);
	}
}
