package unnamed;

/**
 * Shared statics of the scripted scenes and the menu: the actors a scene shows, the values the
 * server set over the client's own, the index file of each cache archive, the ground-item menu
 * actions and the camera steering with one speed limit for all axes.
 */
public class RenderConstants {

	/** The actors of the scripted scene shown while client.varSource is 1, by slot. */
	static NpcSpawn[] spawns;
	/**
	 * spawns under the names the scene's graphic and speech commands read it by: a scene loader
	 * sets all three to the one array.
	 */
	static NpcSpawn[] slotRenderers;
	static NpcSpawn[] textSlots;
	/** Values set by the server in place of the client's own, keyed by id | 1 << 32 for varbits. */
	static NodeHashTable lookupTable = new NodeHashTable(16);
	/** The scene's locations by slot: ArchiveLoader.tileSprites, set alongside it. */
	static TileSprite[] slots;
	/** The index file of each cache archive, opened alongside the data file. */
	static FileHandle[] archiveNames;

	/** Whether a menu action code is one of the ground-item actions (17 to 22, examine 1004). */
	static boolean isRenderAction(int code, int unused) {
		return code == 17 || code == 18 || code == 19 || code == 20 || code == 21 || code == 22 || code == 1004;
	}

	/**
	 * Steers position toward target the way EntityRenderer.updateSteering does, with maxAccel per
	 * axis but one speed limit for all three axes and no distance-scaled acceleration. Snaps to the
	 * target when it is farther than maxDistance or nearer than minDistance.
	 */
	static void updateSteeringAlt(float dt, Bounds position, Matrix4 matrix, Bounds target, Bounds velocity, Bounds maxAccel, float maxSpeed, float maxDistance, float minDistance, int mode) {
		EntityRenderer.updateSteering(dt, position, matrix, target, velocity, maxAccel, Bounds.of(maxSpeed, maxSpeed, maxSpeed), 0.0F, 0.0F, maxDistance, minDistance, mode);
	}
}
