package unnamed;

/**
 * Animator that belongs to one scene object: the actor, entity or projectile whose sequence it
 * plays. The owner is typed Object until the scene object base class exists.
 */
public class AnimatorImpl extends Animator {

	final Object owner;
	/**
	 * Whether the queued movement is still the one the stance asked for; cleared to have the next
	 * stance update queue a fresh move. The stance sets it for its standing (ready) sequences, so
	 * the movement sounds treat an active animator as standing, and the draw leaves it out when
	 * the primary sequence plays.
	 */
	boolean active;

	AnimatorImpl(Object owner, boolean stereo) {
		super(stereo);
		this.owner = owner;
	}

	/** The sequence playing, -1 for none: getSoundId under the names the sound code uses. */
	public final int getFrameId(int unused) {
		return getSoundId(unused);
	}

	public final int getIndex(int unused) {
		return getSoundId(unused);
	}
}
