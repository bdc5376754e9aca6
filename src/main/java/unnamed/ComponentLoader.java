package unnamed;

/**
 * Sprite loading under the names some callers use; ModelLoader2 does the decoding.
 */
public final class ComponentLoader {

	private ComponentLoader() {
	}

	/** The first frame of the sprite file in this group and file, or null when it is missing. */
	public static StreamReader load(ResourceCache2 archive, int group, int file) {
		return ModelLoader2.load(archive, group, file);
	}

	/** Every frame of the sprite file with this id (a font's glyphs), or null when it is missing. */
	public static StreamReader[] fetchImages(ResourceCache2 archive, int id) {
		return ModelLoader2.loadAllById(archive, id);
	}

	/** Every frame of the sprite file in this group and file (a font's glyphs), or null when it is missing. */
	public static StreamReader[] loadAll(ResourceCache2 archive, int group, int file) {
		return ModelLoader2.loadAllByPair(archive, group, file);
	}
}
