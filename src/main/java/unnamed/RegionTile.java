package unnamed;

/** One tile of a TileRegion: its plane and its position. */
public class RegionTile {

	final int plane;
	final int x;
	final int y;

	RegionTile(int plane, int x, int y) {
		this.plane = plane;
		this.x = x;
		this.y = y;
	}
}
