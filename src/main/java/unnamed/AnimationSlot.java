package unnamed;

/**
 * One particle of an animated model: the emitter (AnimatedNode) that made it while it lives, its
 * place in the model (fine units, from the emitter's origin), and how many steps it has lived.
 * The model's root config lists the slots that have an emitter.
 */
public class AnimationSlot {
	/** The emitter that made the particle; null once released. */
	AnimatedNode model;
	/** Index of the particle in its model's slots. */
	final int index;
	int x;
	int y;
	int z;
	/** Steps lived so far; the particle is released when it reaches its emitter's lifetime. */
	int age;

	AnimationSlot(AnimatedNode model, int index) {
		this.model = model;
		this.index = index;
	}

	/** Ends the particle: it no longer belongs to an emitter and is not drawn. */
	public void release() {
		this.model = null;
	}
}
