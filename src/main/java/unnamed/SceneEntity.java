package unnamed;

/**
 * An element placed on the world map: the id of its definition, its position on the world map and
 * where it was last drawn on screen, and whether the mouse is over it. Read id as id * -2104124841,
 * worldX as worldX * -1908816353, worldY as worldY * 615708409, screenX as screenX * 777427455 and
 * screenY as screenY * 902076995.
 */
public class SceneEntity extends LinkedNode2 {

	public int id;
	/** id under the name the map icon menus use (read the same way). */
	public int typeId;
	public int worldX;
	public int worldY;
	public int screenX;
	public int screenY;
	public boolean hovered;
	/** The plane of the world tile it stands for (plain). */
	public int plane;

	public SceneEntity(int id, int worldX, int worldY) {
		this.id = id * -2135559833;
		this.typeId = this.id;
		this.worldX = worldX * -1789381153;
		this.worldY = worldY * -41292983;
	}

	/** The same, with the plane of its world tile. */
	public SceneEntity(int id, int worldX, int worldY, int plane) {
		this(id, worldX, worldY);
		this.plane = plane;
	}
}
