package unnamed;

/**
 * Builds an NPC's generated ground shadow: a flat square the size of its tile footprint, an
 * inner square in one colour and alpha and the ring around it in another.
 */
public class ModelLoaderB {

	/**
	 * The shadow for an NPC size tiles wide (512 units a tile): the inner half of the square has
	 * colour1 and alpha1, the outer ring colour2 and alpha2 (16-bit HSL colours, 8-bit alphas).
	 * It is turned by yaw, tilted by pitch (x) and roll (z), and raised by bob like the NPC's
	 * model. mainModel and animator are not read: the square has no animated parts. Null when the
	 * toolkit makes no model.
	 */
	static AnimSequence buildModel(GraphicsContext graphics, int yaw, int pitch, int roll, int bob, int size,
			AnimSequence mainModel, int colour1, int colour2, int alpha1, int alpha2, Animator animator, int dummy) {
		int outer = Math.max(1, size) * 256;
		int inner = outer / 2;
		ModelBuilder builder = new ModelBuilder(8, 10, 0);
		int i0 = builder.addVertex(-inner, 0, -inner);
		int i1 = builder.addVertex(inner, 0, -inner);
		int i2 = builder.addVertex(inner, 0, inner);
		int i3 = builder.addVertex(-inner, 0, inner);
		int o0 = builder.addVertex(-outer, 0, -outer);
		int o1 = builder.addVertex(outer, 0, -outer);
		int o2 = builder.addVertex(outer, 0, outer);
		int o3 = builder.addVertex(-outer, 0, outer);
		short c1 = (short) colour1;
		short c2 = (short) colour2;
		byte a1 = (byte) alpha1;
		byte a2 = (byte) alpha2;
		builder.addFace(i0, i1, i2, (byte) 0, (byte) 0, c1, a1, (short) -1);
		builder.addFace(i0, i2, i3, (byte) 0, (byte) 0, c1, a1, (short) -1);
		int[] in = { i0, i1, i2, i3 };
		int[] out = { o0, o1, o2, o3 };
		for (int side = 0; side < 4; side++) {
			int next = (side + 1) & 3;
			builder.addFace(out[side], out[next], in[next], (byte) 0, (byte) 0, c2, a2, (short) -1);
			builder.addFace(out[side], in[next], in[side], (byte) 0, (byte) 0, c2, a2, (short) -1);
		}
		AnimSequence shadow = graphics.createModel(builder, 0x7, -1, 64, 768);
		if (shadow == null) {
			return null;
		}
		place(shadow, yaw, pitch, roll, bob);
		return shadow;
	}

	/** Turns a shadow by yaw, tilts it by pitch and roll and raises it by bob (zeros skipped). */
	static void place(AnimSequence shadow, int yaw, int pitch, int roll, int bob) {
		if (yaw != 0) {
			shadow.rotateY(yaw & 0x3fff);
		}
		if (pitch != 0) {
			shadow.rotateX(pitch);
		}
		if (roll != 0) {
			shadow.rotateZ(roll);
		}
		if (bob != 0) {
			shadow.translate(0, bob, 0);
		}
	}
}
