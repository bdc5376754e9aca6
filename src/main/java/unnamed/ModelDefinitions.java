package unnamed;

/**
 * The item definitions: loads each from the item config group (split by width 8) on first use
 * and keeps it in a cache, fills in the copies (notes, lent, bought and shard items) from the
 * two items each names, and builds and caches the 36 by 32 inventory icons.
 */
public class ModelDefinitions extends RenderRuntime implements FlagListener {

	/** The number of item ids; stored as count * 651823979. */
	int count;
	final Bits game;
	/** Whether members' items keep their options. */
	boolean membersOnly;
	/** The param definitions the items' params are read with. */
	final ResourceCache paramDefinitions;
	/** The config archive the definitions are read from. */
	final ResourceCache2 archive;
	/** Loaded definitions, by id. */
	HashCache definitionCache = new HashCache(64);
	/** Built icons, by everything that changes how an icon looks. */
	final java.util.Map<String, WidgetComponent> sprites = new java.util.LinkedHashMap<String, WidgetComponent>(16, 0.75F, true) {
		@Override
		protected boolean removeEldestEntry(java.util.Map.Entry<String, WidgetComponent> eldest) {
			return this.size() > 100;
		}
	};

	public ModelDefinitions(Bits game, ConfigSource language, boolean membersOnly, ResourceCache paramDefinitions, ResourceCache2 archive, ResourceCache2 models) {
		super(language, models);
		this.game = game;
		this.membersOnly = membersOnly;
		this.paramDefinitions = paramDefinitions;
		this.archive = archive;
		if (archive != null) {
			int lastGroup = archive.getGroupSize(0) - 1;
			int ids = lastGroup < 0 ? 0 : GameConstants.BitField_10.getRange() * lastGroup + archive.getFileCountOf(lastGroup, 0);
			this.count = ids * 651823979;
		}
	}

	/**
	 * The definition of item id. A copy (note, lent, bought or shard item) is filled in from its
	 * template, which gives the model, and the item it copies, which gives the rest; the copy mode
	 * follows the names of ComponentDef's copy methods: notes copyBase (BASE), lent items copyTop
	 * (FULL, last option Discard), bought items copyHead (SHADED, last option Destroy) and shards
	 * copyWithKeepA (OVERLAY, options Use and Drop).
	 */
	@Override
	public ComponentDef getDefinition(int id, int unused) {
		synchronized (this.definitionCache) {
			ComponentDef cached = (ComponentDef) this.definitionCache.take(id);
			if (cached != null) {
				return cached;
			}
		}
		byte[] data = null;
		if (this.archive != null) {
			synchronized (this.archive) {
				data = this.archive.getFileDataFor(GameConstants.BitField_10.shiftValue(id, (byte) 5), GameConstants.BitField_10.maskValue(id, (byte) -1), (byte) 60);
			}
		}
		ComponentDef definition = new ComponentDef();
		definition.cacheKey = id * -347746175;
		definition.runtime = this;
		definition.actions = new String[] { null, null, FontType.TAKE.getText(this.textSource, 0), null, null };
		definition.menuActions = new String[] { null, null, null, null, FontType.NORMAL.getText(this.textSource, 0) };
		if (data != null) {
			definition.decodeBlock(new Buffer(data), 0);
		}
		if (definition.transformVarpA * -1452733115 != -1) {
			definition.copyBase(this.getDefinition(definition.transformVarpA * -1452733115, 0), this.getDefinition(definition.transformTemplateA * 1755950779, 0), 0);
		}
		if (definition.transformVarpB * 346712627 != -1) {
			definition.copyTop(this.getDefinition(definition.transformVarpB * 346712627, 0), this.getDefinition(definition.transformVarpD * -66281655, 0), 0);
		}
		if (definition.transformVarpC * 68356841 != -1) {
			definition.copyHead(this.getDefinition(definition.transformVarpC * 68356841, 0), this.getDefinition(definition.transformVarpE * -1501593705, 0), 0);
		}
		if (definition.transformVarbitA * 708568309 != -1) {
			definition.copyWithKeepA(this.getDefinition(definition.transformVarbitA * 708568309, 0), this.getDefinition(definition.transformVarbitB * 224986661, 0));
		}
		// A members' item in a free world keeps its look but offers no options.
		if (!this.membersOnly && definition.interactable) {
			definition.actions = null;
			definition.menuActions = null;
		}
		synchronized (this.definitionCache) {
			this.definitionCache.put(definition, id);
		}
		return definition;
	}

	/** The same as getDefinition, under the names other callers use. */
	public ComponentDef get(int id, int unused) {
		return this.getDefinition(id, unused);
	}

	public ComponentDef lookup(int id, int unused) {
		return this.getDefinition(id, unused);
	}

	/** getDefinition as a component of model type 4 (an item model) calls it. */
	public ComponentDef findLoc(int id, int unused) {
		return this.getDefinition(id, unused);
	}

	/** Whether members' items keep their options; forgets the loaded definitions when it changes. */
	public void setMembersOnly(boolean membersOnly) {
		if (this.membersOnly != membersOnly) {
			this.membersOnly = membersOnly;
			this.clear();
		}
	}

	/** setMembersOnly under the name the login reply uses (FlagListener). */
	@Override
	public void setEnabled(boolean members, int dummy) {
		setMembersOnly(members);
	}

	/** Forgets every loaded definition, model and icon. */
	public void clear() {
		synchronized (this.definitionCache) {
			this.definitionCache = new HashCache(64);
		}
		synchronized (this.modelCache) {
			this.modelCache.clear(0);
		}
		this.clearSprites();
	}

	/**
	 * The model detail flags changed (ThreadedStreamBuffer.applyInputModifiers): forgets the item
	 * models and icons built with the old ones.
	 */
	public void applyModifiers(int flags, int dummy) {
		synchronized (this.modelCache) {
			this.modelCache.clear(0);
		}
		this.clearSprites();
	}

	/** clear under the name the session reset uses. */
	public void clearAll(int dummy) {
		this.clear();
	}

	/** Forgets the built icons, e.g. when the player's look changes. */
	public void clearSprites() {
		synchronized (this.sprites) {
			this.sprites.clear();
		}
	}

	/** The key of an icon in the sprite cache. */
	static String spriteKey(GraphicsContext context, int id, int quantity, int outlineLevel, int shadowColor, int countMode, AnimationFrame2 appearance) {
		return id + "," + quantity + "," + outlineLevel + "," + shadowColor + "," + countMode + "," + (appearance == null ? 0 : System.identityHashCode(appearance)) + "," + context.contextId;
	}

	/**
	 * The built icon of item id with these values, or null when it has not been built yet; the
	 * caller then queues it for drawDeferred.
	 */
	public WidgetComponent tryDraw(GraphicsContext context, int id, int quantity, int outlineLevel, int shadowColor, int countMode, AnimationFrame2 appearance, int unused) {
		synchronized (this.sprites) {
			return this.sprites.get(spriteKey(context, id, quantity, outlineLevel, shadowColor, countMode, appearance));
		}
	}

	/** The same as tryDraw, under the names other callers use. */
	public WidgetComponent getSprite(GraphicsContext context, int id, int quantity, int outlineLevel, int shadowColor, int countMode, AnimationFrame2 appearance, int unused) {
		return this.tryDraw(context, id, quantity, outlineLevel, shadowColor, countMode, appearance, unused);
	}

	public WidgetComponent find(GraphicsContext context, int id, int quantity, int outlineLevel, int shadowColor, int countMode, AnimationFrame2 appearance, int unused) {
		return this.tryDraw(context, id, quantity, outlineLevel, shadowColor, countMode, appearance, unused);
	}

	/**
	 * Builds the icon of item id (its stack variant for the quantity) by drawing its model with
	 * renderer, and makes it a sprite of secondaryRenderer. enlarged draws the model smaller, as
	 * for the item shown on a note. An icon that is not nested in another is kept for tryDraw.
	 * Returns null while the item's models are not loaded.
	 */
	public WidgetComponent drawDeferred(GraphicsContext renderer, GraphicsContext secondaryRenderer, int id, int quantity, int outlineLevel, int shadowColor, boolean enlarged, boolean nested, int countMode, SpriteDrawer font, AnimationFrame2 appearance, LocationDefinition colors, int unused) {
		String key = spriteKey(secondaryRenderer, id, quantity, outlineLevel, shadowColor, countMode, appearance);
		if (!nested) {
			synchronized (this.sprites) {
				WidgetComponent cached = this.sprites.get(key);
				if (cached != null) {
					return cached;
				}
			}
		}
		ComponentDef definition = this.getDefinition(id, 0);
		if (quantity > 1) {
			definition = definition.getVariant(quantity, 0);
		}
		int[] pixels = definition.renderIcon(renderer, secondaryRenderer, quantity, outlineLevel, shadowColor, enlarged, countMode, font, appearance, colors, (byte) 0);
		if (pixels == null) {
			return null;
		}
		WidgetComponent sprite = secondaryRenderer.createSprite(pixels, 0, 36, 36, 32, 0);
		if (!nested) {
			synchronized (this.sprites) {
				this.sprites.put(key, sprite);
			}
		}
		return sprite;
	}

	@Override
	WidgetComponent buildWidget(GraphicsContext renderer, GraphicsContext secondaryRenderer, int id, int quantity, int outlineLevel, int shadowColor, boolean enlarged, boolean nested, int countMode, SpriteDrawer font, AnimationFrame2 appearance, LocationDefinition colors, int unused) {
		return this.drawDeferred(renderer, secondaryRenderer, id, quantity, outlineLevel, shadowColor, enlarged, nested, countMode, font, appearance, colors, unused);
	}
}
