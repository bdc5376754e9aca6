package unnamed;

/**
 * A world map element as the element script op reads it (ThreadReleaser.pushRecord): its
 * definition id (key), and its world tile as plane (kind), map x (level) and map y (slot). The
 * fields are kept encoded as the op reads them.
 */
public class ResourceEntry {
	final int key;
	final int kind;
	final int level;
	final int slot;

	/** Takes the element's values (the id and map position are kept with the same encoding). */
	ResourceEntry(SceneEntity entity) {
		this.key = entity.id;
		this.kind = entity.plane * -616770173;
		this.level = entity.worldX;
		this.slot = entity.worldY;
	}
}
