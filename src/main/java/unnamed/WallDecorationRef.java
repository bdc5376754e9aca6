package unnamed;

/**
 * A wall decoration on a tile, as the scene holds it (TileData.animation and model): a
 * single-tile object set off from the tile centre toward the wall it hangs on. The offset along
 * x and z is kept so that a wall placed later can push the decoration out past its face.
 */
public abstract class WallDecorationRef extends PathWalker {

	/** Tile-centre position the offset is measured from. */
	final int baseX;
	final int baseY;
	final int baseZ;
	/** Current offset from the tile centre along x and z. */
	int offsetX;
	int offsetZ;

	WallDecorationRef(LevelContext scene, int x, int y, int z, int level, int plane, int flags, int offsetX,
			int offsetZ) {
		super(scene, x + offsetX, y, z + offsetZ, level, plane, flags);
		this.baseX = x;
		this.baseY = y;
		this.baseZ = z;
		this.offsetX = offsetX;
		this.offsetZ = offsetZ;
	}

	/** The same with no wall flags. */
	WallDecorationRef(LevelContext scene, int x, int y, int z, int level, int plane, int offsetX, int offsetZ) {
		this(scene, x, y, z, level, plane, 0, offsetX, offsetZ);
	}

	/**
	 * Sets how far out from the tile centre the decoration sits, keeping the direction of its
	 * offset; a decoration with no offset stays where it is.
	 */
	void setWallOffset(int distance) {
		this.offsetX = Integer.signum(this.offsetX) * distance;
		this.offsetZ = Integer.signum(this.offsetZ) * distance;
		setTranslation(new Bounds(this.baseX + this.offsetX, this.baseY, this.baseZ + this.offsetZ));
	}
}
