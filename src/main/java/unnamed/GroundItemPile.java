package unnamed;

/**
 * The items lying on one tile, as the scene holds them (TileData.script, drawn and picked after the
 * tile's ground decoration): a ground object of one level whose entries are the pile in
 * client.groundItems under the key level << 28 | y << 14 | x (the menu looks the pile up there when
 * the mouse is over this object).
 */
public class GroundItemPile extends ModelData implements ItemPile, ItemPileEntity, CacheRef {

	/** The absolute tile of the pile, the x and y of its key in client.groundItems. */
	final int tileX;
	final int tileY;

	GroundItemPile(LevelContext scene, int x, int y, int z, int level, int plane, int height, int tileX, int tileY) {
		super(scene, x, y, z, level, plane, height);
		this.tileX = tileX;
		this.tileY = tileY;
		this.setPickAreaCount(1, 0);
	}

	/**
	 * The model of the pile's top item (the first of its sorted list) at its quantity, as the item
	 * definition builds it for the ground; null for an empty pile or while the model is not loaded.
	 */
	AnimSequence topModel(GraphicsContext context, int flags) {
		PanelWidgets pile = (PanelWidgets) client.groundItems.findNode(this.getKey(0));
		IndexedValue item = pile == null ? null : (IndexedValue) pile.cache.first(0);
		return item == null ? null : DefinitionCache.itemDefinitions.get(item.index * -1933387767, 0)
				.buildDrawable(context, flags, item.priority * -688398815, null, null, 0, 0, 0, 0, 0);
	}

	/** Draws the top item's model on the tile; the pile is picked through it. */
	@Override
	CollisionPool createInteraction(GraphicsContext context, int dummy) {
		AnimSequence model = this.topModel(context, 2048);
		if (model == null)
			return null;
		model.draw(this.getTransform(), this.renderSlots[0], 0);
		return CollisionPool.acquire(false);
	}

	/** Whether the screen point falls within the top item's model as drawn. */
	@Override
	boolean hitTest(GraphicsContext context, int x, int y, int dummy) {
		AnimSequence model = this.topModel(context, 131072);
		return model != null && model.contains(x, y, this.getTransform(), false, 0);
	}

	/** The key of the pile in client.groundItems. */
	int getKey(int dummy) {
		return this.plane << 28 | this.tileY << 14 | this.tileX;
	}

	/**
	 * Makes the scene's pile object of scene tile (tileX, tileY) on plane again from the pile in
	 * client.groundItems: a pile with items gets a GroundItemPile in the tile's pile slot
	 * (TileData.script) at the tile's centre and ground height; an empty or missing pile takes an
	 * old one away.
	 */
	static void refresh(int plane, int tileX, int tileY) {
		SceneHost host = client.scene;
		LevelContext scene = host == null ? null : host.getLevel(0);
		if (scene == null) {
			return;
		}
		InterfaceUpdater base = host.getBase(0);
		int absX = base.tileX * 1782707565 + tileX;
		int absY = base.tileY * 195346945 + tileY;
		PanelWidgets pile = (PanelWidgets) client.groundItems.findNode(plane << 28 | absY << 14 | absX);
		TileData tile = scene.sceneTiles[plane][tileX][tileY];
		if (tile != null && tile.script != null) {
			tile.script = null;
			scene.dropIfEmpty(plane, tileX, tileY);
		}
		if (pile == null || pile.cache.first(0) == null) {
			return;
		}
		int[][] heights = scene.height.length > plane ? scene.height[plane] : null;
		int ground = heights == null ? 0 : heights[tileX][tileY];
		scene.tileAt(plane, tileX, tileY).script =
				new GroundItemPile(scene, (tileX << 9) + 256, ground, (tileY << 9) + 256, plane, plane, 0, absX, absY);
	}
}
