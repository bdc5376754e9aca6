package unnamed;

/**
 * Camera controller that follows an actor: it looks at the actor's position plus an offset. The
 * actor is given as the projectiles give their targets: a positive id is npc id - 1, a negative
 * one player -id - 1 (the local player at its own index). The camera looks from the owner's view
 * point (or from straight above the point when the owner has none).
 */
public class TrackingController extends CameraController {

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

	@Override
	public boolean hasPositionSafe() {
		return hasPosition();
	}

	@Override
	public boolean isReady(byte ignored) {
		return hasPosition();
	}

	/** The point moves with the actor; it is read afresh each time. */
	@Override
	public void update(float tempo, int ignored) {
	}

	@Override
	public void updateFrameB(float tempo) {
		update(tempo, 0);
	}

	@Override
	public void updateFrameC(float tempo) {
		update(tempo, 0);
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

	@Override
	public Bounds getWorldPointTransform(int ignored) {
		return transformAt(ignored);
	}

	@Override
	public Bounds getPointWorld() {
		return transformAt(0);
	}

	@Override
	public Bounds getPointWorldB() {
		return transformAt(0);
	}

	@Override
	public Bounds getPointWorldC() {
		return transformAt(0);
	}

	@Override
	public Bounds getBaseWorld() {
		return transformAt(0);
	}

	@Override
	public Bounds getBaseWorldB() {
		return getBaseWorld();
	}

	@Override
	public Bounds getBaseWorldC() {
		return getBaseWorld();
	}

	@Override
	public Bounds getBaseWorldD() {
		return getBaseWorld();
	}

	/**
	 * Points matrix from the eye at the point, both moved into camera space: camera x and y are
	 * subtracted, z negated, and y and z swapped for the matrix.
	 */
	@Override
	public void apply(MiscUtils mis, Matrix matrix, int cameraX, int cameraY, float projectionScale, byte ignored) {
		Bounds target = transformAt(0);
		Bounds eye = owner.getViewPoint(0);
		if (eye == null)
			eye = Bounds.of(target.x, target.y, target.z - 1.0F);
		eye.x -= (float) cameraX;
		eye.y -= (float) cameraY;
		eye.z *= -1.0F;
		target.x -= (float) cameraX;
		target.y -= (float) cameraY;
		target.z *= -1.0F;
		matrix.lookAt(eye.x, eye.z, eye.y, target.x, target.z, target.y, 0.0F, 1.0F, 0.0F);
		eye.release();
		target.release();
	}

	@Override
	public void drawShadowBase(MiscUtils mis, Matrix matrix, int cameraX, int cameraY, float projectionScale) {
		apply(mis, matrix, cameraX, cameraY, projectionScale, (byte) 0);
	}

	/** Reads the actor (an int, as described above) and the offset (three floats). */
	@Override
	public void decode(Buffer source, int ignored) {
		target = source.readInt(0);
		offset.decode(source);
	}

	@Override
	public void readFrom(Buffer input) {
		decode(input, 0);
	}
}
