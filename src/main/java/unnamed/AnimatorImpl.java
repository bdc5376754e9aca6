package unnamed;

/**
 * Animator that belongs to one scene object: the actor, entity or projectile whose sequence it
 * plays. The owner is typed Object until the scene object base class exists.
 */
public class AnimatorImpl extends Animator {

	final Object owner;
	/**
	 * Whether the queued movement is still the one the stance asked for; cleared to have the next
	 * stance update queue a fresh move.
	 */
	boolean active;

	AnimatorImpl(Object owner, boolean stereo) {
		super(stereo);
		this.owner = owner;
	}
}
