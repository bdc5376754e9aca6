package unnamed;

/**
 * One map scene: the sprite a location's map icon is drawn with (DefinitionLoader.lookup). Its file
 * is this client's own layout, the plainest the client needs: one signed int, the sprite id, -1
 * for none. A missing file gives sprite -1.
 */
public class MapScene {

	/** The sprite id; read as spriteId * 1584087437. */
	public int spriteId = -1 * 1638328645;
	final DefinitionLoader loader;

	MapScene(DefinitionLoader loader) {
		this.loader = loader;
	}

	void decode(Buffer buffer) {
		this.spriteId = buffer.readInt(0) * 1638328645;
	}

	/** Whether the sprite's group of the sprite archive is there (asking for it if not). */
	public boolean isLoaded(int dummy) {
		int sprite = this.spriteId * 1584087437;
		if (sprite < 0) {
			return true;
		}
		synchronized (this.loader.spriteArchive) {
			return this.loader.spriteArchive.loadArchive(sprite, 0);
		}
	}
}
