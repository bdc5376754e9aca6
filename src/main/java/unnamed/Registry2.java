package unnamed;

/**
 * The body slots an actor's per-slot tables are sized by (bone masks, facing targets, overlay
 * graphics, per-slot transforms of ObjectDefinition5), read from one file of the defaults archive.
 * The file (FILE) and its layout are this client's own: an unsigned byte slot count, then one
 * unsigned byte per slot naming the body part the slot covers.
 */
public class Registry2 {
	/**
	 * drawMarkerAt under the name the overhead texts (StreamFlusher.drawSprites) use, whose result
	 * they read as whole pixels from client.screenCoords (-1 when the point cannot be drawn).
	 */
	static void projectToScreen(int plane, int x, int y, int unused, int height, boolean unusedA,
			boolean unusedB, int dummy) {
		drawMarkerAt(plane, x, y, unused, height, unusedA, unusedB, dummy);
		if (client.screenCoords == null) {
			client.screenCoords = new int[2];
		}
		client.screenCoords[0] = (int) client.markerOffsets[0];
		client.screenCoords[1] = (int) client.markerOffsets[1];
	}

	/** The file of the defaults archive holding the slot list. */
	static final int FILE = 6;

	/** The body part of each slot; its length is the slot count. */
	public final int[] slots;

	public Registry2(ResourceCache2 defaults) {
		byte[] data = defaults.getSingleFileData(FILE, (short) 0);
		if (data == null) {
			slots = new int[0];
			return;
		}
		Buffer buffer = new Buffer(data);
		slots = new int[buffer.readUnsignedByte(275397242)];
		for (int i = 0; i < slots.length; i++) {
			slots[i] = buffer.readUnsignedByte(275397242);
		}
	}

	/**
	 * Projects the point at fine (x, y) on plane, height units above the ground, with the view and
	 * projection last handed to the graphics context (Constants.panelManager and pendingTarget),
	 * and stores where it falls, in pixels from the 3D view's top-left corner, in
	 * client.markerOffsets; both are -1 when the point is behind the camera or there is no view
	 * yet. The other arguments are not read.
	 */
	static void drawMarkerAt(int plane, int x, int y, int unused, int height, boolean unusedA, boolean unusedB, int dummy) {
		client.markerOffsets[0] = -1.0F;
		client.markerOffsets[1] = -1.0F;
		if (Constants.panelManager == null || Constants.pendingTarget == null) {
			return;
		}
		Matrix transform = new Matrix();
		transform.copy(Constants.panelManager);
		transform.multiply(Constants.pendingTarget);
		float[] clip = new float[4];
		// Height grows upward while the world's y axis points down, so it is taken off the ground.
		transform.transform(x, ComponentFactory.sampleTileValue(x, y, plane, (byte) 0) - height, y, clip);
		if (clip[3] <= 0.0F) {
			return;
		}
		float ndcX = clip[0] / clip[3];
		float ndcY = clip[1] / clip[3];
		client.markerOffsets[0] = (ndcX + 1.0F) * (1344824069 * Constants.viewWidth) / 2.0F;
		client.markerOffsets[1] = (ndcY + 1.0F) * (-413605255 * Constants.viewHeight) / 2.0F;
	}

	/** Forgets the projected marker position (both client.markerOffsets to -1), so no marker shows until drawMarkerAt runs again. */
	static void reset(int dummy) {
		client.markerOffsets[0] = -1.0F;
		client.markerOffsets[1] = -1.0F;
	}

	/**
	 * One tick of an actor's walk along its queued path: pathX/pathY hold hitCooldown * 1318842943
	 * steps, the newest first, and flags each step's stance code (StanceTable: 0 crawl, 1 walk, 2
	 * run). The actor moves toward the centre of the oldest step's tile, by 8, 16 or 32 units a tick
	 * on each axis for a crawl, walk or run, and the step is taken off the queue once reached; with
	 * active set, a queue more than two steps long is walked at double speed to catch up. An actor
	 * facing no one turns the way it walks. The stance frame (ScriptDispatcher.idleFrame) and the
	 * direction in eighths of a turn (ObjectNodePool.idleFrameOffset) are left for the movement
	 * animation: the standing frame and 0 when there is nothing to walk.
	 */
	static void applyIdle(Actor actor, boolean active, int dummy) {
		ScriptDispatcher.idleFrame = StanceTable.standard.frame * -1945225355;
		ObjectNodePool.idleFrameOffset = 0;
		int count = actor.hitCooldown * 1318842943;
		if (count <= 0) {
			actor.moveTick = 0;
			return;
		}
		int half = actor.getRadius((byte) 1) * 256;
		int targetX = (actor.pathX[count - 1] << 9) + half;
		int targetZ = (actor.pathY[count - 1] << 9) + half;
		Bounds position = actor.getTransform().position;
		int x = (int) position.x;
		int z = (int) position.z;
		if (x == targetX && z == targetZ) {
			actor.hitCooldown = (count - 1) * 2034433471;
			return;
		}
		byte code = actor.flags[count - 1];
		StanceTable stance = code == StanceTable.rotatedStance.code ? StanceTable.run : StanceTable.walk;
		int speed = code == StanceTable.rotatedStance.code ? 32 : code == StanceTable.diagonalStance.code ? 8 : 16;
		if (active && count > 2) {
			speed *= 2;
		}
		// The facing angle is taken from the actor's side, as FileUtil.updateFacing does.
		int angle = (int) (Math.atan2(x - targetX, z - targetZ) * 2607.5945876176133) & 0x3fff;
		int newX = x + Math.max(-speed, Math.min(speed, targetX - x));
		int newZ = z + Math.max(-speed, Math.min(speed, targetZ - z));
		actor.setPosition(newX, position.y, newZ);
		if (newX == targetX && newZ == targetZ) {
			actor.hitCooldown = (count - 1) * 2034433471;
		}
		if (actor.sequence * -895642771 == -1) {
			actor.turnToward(angle, 0);
		}
		actor.moveTick = 0;
		ScriptDispatcher.idleFrame = stance.frame * -1945225355;
		ObjectNodePool.idleFrameOffset = ((angle + 1024) >> 11 & 7) * -490067937;
	}
}
