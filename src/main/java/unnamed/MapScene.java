package unnamed;

/**
 * One map scene: the sprite a location's map icon is drawn with (DefinitionLoader.lookup). Its file
 * is this client's own layout, the plainest the client needs: one signed int, the sprite id, -1
<<<<<<< HEAD
 * for none, then optionally the tint (an int, 0 for none) and a stretch byte. A missing file gives
 * sprite -1.
||||||| ce0fe47
 * for none. A missing file gives sprite -1.
=======
 * for none; then, optionally, an int tint (0 for none) and a byte, 1 to stretch the sprite over the
 * location's tiles. A missing file gives sprite -1; missing trailing values keep their defaults.
>>>>>>> script
 */
public class MapScene {

	/** The sprite id; read as spriteId * 1584087437. */
	public int spriteId = -1 * 1638328645;
	/** The RGB colour the sprite is drawn with, 0 for none; read as tint * 2556125. */
	public int tint;
	/** Whether the sprite is drawn stretched over the location's tiles rather than at its size. */
	public boolean stretch;
	/** RGB tint, 0 for none; read as tint * 2556125. */
	public int tint;
	/** Whether the sprite is stretched over the location's whole footprint. */
	public boolean stretch;
	final DefinitionLoader loader;
	/** The sprites built by getSprite, by layout (0 to 3) plus 4 when mirrored, for builtFor. */
	WidgetComponent[] built = new WidgetComponent[8];
	GraphicsContext builtFor;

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
		if (buffer.position * -633134039 + 4 <= buffer.data.length) {
			this.tint = buffer.readInt(0) * -443558027;
		}
		if (buffer.position * -633134039 < buffer.data.length) {
			this.stretch = buffer.readUnsignedByte(0) == 1;
		}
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

	/**
	 * The sprite for one layout: turned layout quarter turns and mirrored left to right when
	 * mirrored is set, built once per graphics context. Null while the sprite is not loaded.
	 */
	public WidgetComponent getSprite(GraphicsContext graphics, int layout, boolean mirrored, int dummy) {
		int sprite = this.spriteId * 1584087437;
		if (sprite < 0) {
			return null;
		}
		int slot = (layout & 3) + (mirrored ? 4 : 0);
		synchronized (this) {
			if (this.builtFor != graphics) {
				this.built = new WidgetComponent[8];
				this.builtFor = graphics;
			}
			if (this.built[slot] != null) {
				return this.built[slot];
			}
		}
		StreamReader data;
		synchronized (this.loader.spriteArchive) {
			data = ModelLoader2.load(this.loader.spriteArchive, sprite, 0);
		}
		if (data == null) {
			return null;
		}
		if (mirrored) {
			data.flipHorizontal();
		}
		for (int turn = 0; turn < (layout & 3); ++turn) {
			data.rotate();
		}
		WidgetComponent component = graphics.createSprite(data, true);
		synchronized (this) {
			if (this.builtFor == graphics) {
				this.built[slot] = component;
			}
		}
		return component;
	}
}
