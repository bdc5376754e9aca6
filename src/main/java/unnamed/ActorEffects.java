package unnamed;

/** The effect sequence attached to an actor (Actor.pendingSeqId, loadedSequence). */
final class ActorEffects {

	private ActorEffects() {
	}

	/**
	 * Once a tick: loads the actor's pending effect sequence when it is not loaded yet
	 * (Actor.hasLoadedSequence), so that its effects and sounds can play.
	 */
	static void update(Actor actor, int dummy) {
		actor.hasLoadedSequence(dummy);
	}
}
