package unnamed;

/**
 * One actor a scripted scene shows (while client.varSource is 1) in place of the live players and
 * NPCs: an NPC of a given type, or a copy of a player. The scene's commands move and animate it
 * through its slot.
 */
public class NpcSpawn {

	final Actor actor;
	/** The NPC type shown, -1 for a player copy; read as configIndex * -743033099. */
	public int configIndex;
	/** Whether the slot is in the scene, and so drawn and updated. */
	public boolean visible;

	NpcSpawn(Actor actor, int configIndex) {
		this.actor = actor;
		this.configIndex = configIndex * 1195787613;
	}

	/** The actor the slot holds. */
	public Actor getActor(byte unused) {
		return actor;
	}

	/** getActor under the names the scene's graphic and speech commands use. */
	public Actor resolve(byte unused) {
		return actor;
	}

	public Actor getHandle(byte unused) {
		return actor;
	}

	/** Puts the actor on tile (x, y) of the plane at once, with no steps queued. */
	public void setPosition(int plane, int x, int y, byte unused) {
		actor.plane = actor.level = (byte) plane;
		actor.resetMovement(unused);
		actor.pathX[0] = x;
		actor.pathY[0] = y;
		int size = actor.getSize(0);
		actor.setPosition((x << 9) + (size << 8), actor.getPlacement().stats.y, (y << 9) + (size << 8));
	}
}
