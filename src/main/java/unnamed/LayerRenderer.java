package unnamed;

/**
 * Base of a loading-screen layer that draws the sprite of its WindowH definition over an area
 * (x, y, width, height); the sprite comes from the sprite archive once its file is there.
 */
abstract class LayerRenderer {

	final ResourceCache2 spriteArchive;
	final ResourceCache2 dataArchive;
	final WindowH definition;
	/** The layer's sprite, set by load. */
	WidgetComponent sprite;

	LayerRenderer(ResourceCache2 spriteArchive, ResourceCache2 dataArchive, WindowH definition) {
		this.spriteArchive = spriteArchive;
		this.dataArchive = dataArchive;
		this.definition = definition;
	}

	/** Whether the definition's sprite file is in the sprite archive. */
	boolean isReady() {
		return this.spriteArchive.ensureFileLoaded(this.definition.spriteId, -1439079481);
	}

	/** Decodes the definition's sprite (cached by id). */
	void load() {
		this.sprite = UpdateTask.loadSprite(this.spriteArchive, this.definition.spriteId, 0);
	}

	/** Draws the layer over width by height at x, y; the last argument is unused. */
	abstract void render(int x, int y, int width, int height, int unused);

	/** Draws the layer over width by height at x, y. */
	abstract void draw(int x, int y, int width, int height);
}
