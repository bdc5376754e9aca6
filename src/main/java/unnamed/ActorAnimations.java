package unnamed;

/**
 * The animation list an actor update block carries (player mask 16384, NPC flag 0x200, and the
 * scripted TargetedAction): parallel arrays, entry i starting sequence ids[i] (-1 clears) in the
 * actor's animation slot slots[i] after delays[i] cycles. The layout is this client's own; the
 * readers send id, slot and delay in that order.
 */
public class ActorAnimations {

	public static void play(Actor actor, int[] ids, int[] slots, int[] delays, int dummy) {
		for (int i = 0; i < ids.length; i++) {
			int slot = slots[i];
			if (slot < 0 || slot >= actor.animSlots.length)
				continue;
			actor.updateSlot(ids[i], delays[i], 0, -1, false, slot, (byte) 0);
		}
	}
}
