package unnamed;

/**
 * The loc check the tile tests use: whether a loc's map scene sprite, if it has one, is loaded.
 */
final class LocLoader {

	private LocLoader() {
	}

	/** The same as Descriptor.checkLocation; every loc in the scene is a Loadable. */
	static boolean isLoaded(Loc loc, int dummy) {
		return Descriptor.checkLocation((Loadable) loc, dummy);
	}
}
