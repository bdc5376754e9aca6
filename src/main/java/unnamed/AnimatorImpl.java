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

	/**
	 * Puts every actor's animations back to their first frame, so that all of them run in step
	 * again (the debug console's sync commands): the primary sequence and each animation slot of
	 * the players in view and of the NPCs.
	 */
	public static void refresh(int dummy) {
		for (PlayerEntity player : client.players) {
			if (player != null)
				restartAll(player);
		}
		for (java.util.Iterator it = client.npcTable.iterator(); it.hasNext();) {
			Object node = it.next();
			if (node instanceof CacheNode && ((CacheNode) node).value instanceof Actor)
				restartAll((Actor) ((CacheNode) node).value);
		}
	}

	private static void restartAll(Actor actor) {
		if (actor.pathHandler != null && actor.pathHandler.hasSound(0))
			actor.pathHandler.restart(0, 0);
		if (actor.animSlots != null) {
			for (AnimSlot slot : actor.animSlots) {
				if (slot != null && slot.animator.hasSound(0))
					slot.animator.restart(0, 0);
			}
		}
	}
}
