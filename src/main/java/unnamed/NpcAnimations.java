package unnamed;

/** The NPC update's animation list block (flag 0x200): ActorAnimations.play for an NPC. */
public class NpcAnimations {

	public static void apply(Npc npc, int[] ids, int[] slots, int[] delays, int dummy) {
		ActorAnimations.play(npc, ids, slots, delays, dummy);
	}
}
