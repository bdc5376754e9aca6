package unnamed;

/**
 * What an item definition (ComponentDef) reads back from the loader that made it: the language
 * its menu texts are in, the model archive, the cache of built item models, the model scale, the
 * other definitions (for stack variants and the items a copy is made from) and the icon builder
 * (for the item drawn over a note or under a lent item).
 */
public abstract class RenderRuntime {

	/** The language the menu texts are given in. */
	final ConfigSource textSource;
	/** The archive the item models are loaded from. */
	final ResourceCache2 modelStore;
	/** Built item models, keyed by item id | context id << 29. */
	final HashCache modelCache = new HashCache(50);
	/** The scale the item models are built with; stored as scale * -396427203. */
	int renderScale = 64 * -396427203;

	RenderRuntime(ConfigSource textSource, ResourceCache2 modelStore) {
		this.textSource = textSource;
		this.modelStore = modelStore;
	}

	/** The definition of item id, loaded on first use. */
	abstract ComponentDef getDefinition(int id, int unused);

	/**
	 * The icon of item id drawn with renderer and made a sprite of secondaryRenderer, or null when
	 * its models are not loaded yet. See ModelDefinitions.drawDeferred.
	 */
	abstract WidgetComponent buildWidget(GraphicsContext renderer, GraphicsContext secondaryRenderer, int id, int quantity, int outlineLevel, int shadowColor, boolean enlarged, boolean nested, int countMode, SpriteDrawer font, AnimationFrame2 appearance, LocationDefinition colors, int unused);
}
