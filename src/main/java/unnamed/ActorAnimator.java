package unnamed;

/**
 * One game tick of an actor's sequences, run before its movement: the primary sequence
 * (pathHandler) and the sequence of each animation slot move on one tick; a slot whose sequence
 * has finished is emptied.
 */
public class ActorAnimator {

	static void animate(Actor actor, byte dummy) {
		if (actor.pathHandler != null && actor.pathHandler.hasSound(0))
			actor.pathHandler.advance(1, (byte) 0);
		if (actor.animSlots == null)
			return;
		for (AnimSlot slot : actor.animSlots) {
			if (slot == null || !slot.animator.hasSound(0))
				continue;
			slot.animator.advance(1, (byte) 0);
			if (slot.animator.isFinished(0)) {
				slot.animator.play(-1, 0);
				slot.seqId = -725087185;
			}
		}
	}
}
