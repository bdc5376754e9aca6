package unnamed;

/**
 * The map elements placed in the loaded map: for each, its packed position (plane in bits 28 and
 * up, x in bits 14 to 27, y in the low 14 bits) and the id of its definition. Read count as
 * count * -432033529.
 */
public class MapElementList {

	/** The map element definitions, the world map's store (ClientConfig.definitions). */
	static Cache3 types;

	public int count;
	public int[] coordinates;
	public int[] elementIds;

	public MapElementList(int[] coordinates, int[] elementIds) {
		this.count = coordinates.length * 1091234999;
		this.coordinates = coordinates;
		this.elementIds = elementIds;
	}
}
