package unnamed;

/**
 * Builds an NPC's ground shadow from a shadow model (Npc's draw, at detail level 1).
 */
public class ModelLoaderA {

	/**
	 * The shadow model modelId from the NPC model archive, scaled by scale (128ths, 0 for
	 * unscaled), turned by yaw and tilted by pitch (x) and roll (z), raised by bob, then shown at
	 * animator's frame. mainModel is the NPC's model it lies under (not read). Null when the model
	 * is not loaded yet.
	 */
	static AnimSequence loadModel(GraphicsContext graphics, int yaw, int pitch, int roll, int bob, AnimSequence mainModel,
			int modelId, int scale, Animator animator, int dummy) {
		ResourceCache2 archive = ProgressElement.npcDefinitions.modelArchive;
		ModelBuilder builder;
		synchronized (archive) {
			builder = ModelBuilder.load(archive, modelId, 0);
		}
		if (builder == null) {
			return null;
		}
		int animFlags = animator == null ? 0 : animator.getFlags();
		AnimSequence shadow = graphics.createModel(builder, 0x7 | animFlags, modelId, 64, 768);
		if (shadow == null) {
			return null;
		}
		int factor = (scale & 255) == 0 ? 128 : scale & 255;
		if (factor != 128) {
			shadow.scale(factor, factor, factor);
		}
		ModelLoaderB.place(shadow, yaw, pitch, roll, bob);
		if (animator != null && animator.hasSound(0)) {
			animator.applyTo(shadow, 0);
		}
		return shadow;
	}
}
