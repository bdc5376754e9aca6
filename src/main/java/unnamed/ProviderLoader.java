package unnamed;

/**
 * Font metrics loading under the name the timer overlay uses.
 */
final class ProviderLoader {

	private ProviderLoader() {
	}

	/** The same as FontResolver.load: the metrics of the font with this id. */
	static ResultProvider fetch(ResourceCache2 archive, int id, int dummy) {
		return FontResolver.load(archive, id, dummy);
	}
}
