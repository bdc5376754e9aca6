package unnamed;

/**
 * The items lying on one tile, as the scene holds them: a ground object of one level whose entries
 * are the pile in client.groundItems under the key level << 28 | y << 14 | x (the menu looks the
 * pile up there when the mouse is over this object). Its height raises what stands on the tile.
 */
public class GroundItemPile extends ModelData implements ItemPile, ItemPileEntity {

	/** The absolute tile of the pile, the x and y of its key in client.groundItems. */
	final int tileX;
	final int tileY;

	GroundItemPile(LevelContext scene, int x, int y, int z, int level, int plane, int height, int tileX, int tileY) {
		super(scene, x, y, z, level, plane, height);
		this.tileX = tileX;
		this.tileY = tileY;
	}

	/** The key of the pile in client.groundItems. */
	int getKey(int dummy) {
		return this.plane << 28 | this.tileY << 14 | this.tileX;
	}
}
