package unnamed;

/**
 * Camera controller that follows an actor: it looks at the actor's position plus an offset. The
 * actor is given as the projectiles give their targets: a positive id is npc id - 1, a negative
 * one player -id - 1 (the local player at its own index). The camera looks from the owner's view
 * point (or from straight above the point when the owner has none).
 */
public class TrackingController extends LookAtController {

	/** The actor followed, as described above; 0 until decoded. */
	int target;
	/** Added to the actor's position. */
	final Bounds offset = new Bounds();

	public TrackingController(OpHandler owner) {
		super(owner);
	}

	/** The actor followed, or null while it is not in the scene. */
	Actor findTarget() {
		if (target > 0) {
			LinkedNode2 node = client.npcTable.get(target - 1);
			return node instanceof CacheNode && ((CacheNode) node).value instanceof Actor
					? (Actor) ((CacheNode) node).value
					: null;
		}
		if (target < 0) {
			int index = -target - 1;
			if (index == client.localPlayerIndex * 1018485129)
				return Globals.localPlayer;
			return index < client.players.length ? client.players[index] : null;
		}
		return null;
	}

	@Override
	public boolean hasPosition() {
		return findTarget() != null;
	}

	/** The point moves with the actor; it is read afresh each time. */
	@Override
	public void update(float tempo, int ignored) {
	}

	/** A new copy of the actor's position plus the offset; the caller releases it. */
	@Override
	public Bounds transformAt(int ignored) {
		Actor actor = findTarget();
		Bounds result = actor == null ? Bounds.copy(offset) : Bounds.copy(actor.getTransform().position);
		if (actor != null)
			result.add(offset);
		return result;
	}

	/** Reads the actor (an int, as described above) and the offset (three floats). */
	@Override
	public void decode(Buffer source, int ignored) {
		target = source.readInt(0);
		offset.decode(source);
	}
}
