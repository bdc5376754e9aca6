package unnamed;

/** Makes the standard sprites for the current graphics context (see ArraySorter2.loadResources). */
public class SpriteSetup {

	/** The same as ArraySorter2.loadResources: the hint, slot, map and name-icon sprites. */
	static void load(GraphicsContext graphics, ResourceCache2 resources, int unused) {
		ArraySorter2.loadResources(graphics, resources, unused);
	}
}
