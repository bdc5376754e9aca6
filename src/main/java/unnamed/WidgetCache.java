package unnamed;

/** The interface components' shared caches (Component.clearCaches) under the name the session reset uses. */
public class WidgetCache {

	/** Empties the components' built models, shapes, textures and nodes. */
	static void clearCache(int dummy) {
		Component.clearCaches();
	}
}
