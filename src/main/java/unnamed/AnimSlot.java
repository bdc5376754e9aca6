package unnamed;

/**
 * One of an actor's extra animation slots: the sequence it plays, the animator that steps it, and
 * how its model is placed on the actor (a turn, a height offset, a transform slot).
 */
public class AnimSlot {

	/** The sequence played here, -1 for none. */
	public int seqId = -725087185;
	/** Slot of the actor's transform data the model follows, -1 for none. */
	public int transformIndex = -1221643345;
	public int heightOffset;
	public int angleOffset;
	public Animator animator;

	AnimSlot(Actor actor) {
		this.animator = new AnimatorImpl(actor, false);
	}
}
