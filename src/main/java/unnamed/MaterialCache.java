package unnamed;

/** The material last bound for drawing; a renderer switch clears it so the next draw binds its own again. */
final class MaterialCache {

	private MaterialCache() {
	}

	static LocDefinition current;
}
