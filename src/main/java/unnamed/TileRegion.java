/*
 * Immutable record of a tile array together with its x and y bounds and minimum plane, all fixed
 * by the constructor.
 */
package unnamed;

public class TileRegion {

	final RegionTile[] tiles;
	final int minY;
	final int minPlane;
	final int maxX;
	final int maxY;
	final int minX;

	TileRegion(int minX, int minY, int minPlane, int maxX, int maxY, RegionTile[] tiles) {
		this.minX = minX;
		this.minY = minY;
		this.minPlane = minPlane;
		this.maxX = maxX;
		this.maxY = maxY;
		this.tiles = tiles;
	}

}
