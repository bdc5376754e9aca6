package unnamed;

/**
 * One map scene: the sprite a location's map icon is drawn with (DefinitionLoader.lookup). Its file
 * is this client's own layout, the plainest the client needs: one signed int, the sprite id, -1
 * for none, then optionally the tint (an int, 0 for none) and a stretch byte. A missing file gives
 * sprite -1.
 */
public class MapScene {

	/** The sprite id; read as spriteId * 1584087437. */
	public int spriteId = -1 * 1638328645;
	/** The RGB colour the sprite is drawn with, 0 for none; read as tint * 2556125. */
	public int tint;
	/** Whether the sprite is drawn stretched over the location's tiles rather than at its size. */
	public boolean stretch;
	final DefinitionLoader loader;

	MapScene(DefinitionLoader loader) {
		this.loader = loader;
	}

	void decode(Buffer buffer) {
		this.spriteId = buffer.readInt(0) * 1638328645;
		// Optional after the sprite: the tint as an int, then a stretch byte (1 stretches).
		if (buffer.data.length - buffer.position * -633134039 >= 4)
			this.tint = buffer.readInt(0) * -443558027;
		if (buffer.data.length - buffer.position * -633134039 >= 1)
			this.stretch = buffer.readUnsignedByte(0) == 1;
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
	/** The sprites made so far, by layout (0-3) plus 4 when mirrored, and the context they are for. */
	WidgetComponent[] sprites;
	GraphicsContext spritesContext;

	/**
	 * The sprite for a layout (quarter turns, 0 to 3), mirrored left to right first when asked;
	 * null while the sprite is not loaded or when there is none.
	 */
	public WidgetComponent getSprite(GraphicsContext gfx, int layout, boolean mirrored, int dummy) {
		int sprite = this.spriteId * 1584087437;
		if (sprite < 0)
			return null;
		if (this.sprites == null || this.spritesContext != gfx) {
			this.sprites = new WidgetComponent[8];
			this.spritesContext = gfx;
		}
		int slot = (layout & 3) + (mirrored ? 4 : 0);
		if (this.sprites[slot] != null)
			return this.sprites[slot];
		StreamReader data;
		synchronized (this.loader.spriteArchive) {
			if (!this.loader.spriteArchive.loadArchive(sprite, 0))
				return null;
			data = ModelLoader2.loadFirstById(this.loader.spriteArchive, sprite);
		}
		if (data == null)
			return null;
		if (mirrored)
			data.flipHorizontal();
		for (int turn = 0; turn < (layout & 3); turn++)
			data.rotate();
		this.sprites[slot] = gfx.createSprite(data, true);
		return this.sprites[slot];
	}
}
