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
}
