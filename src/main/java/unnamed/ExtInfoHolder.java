package unnamed;

/** The player update's animation list block (mask 16384): ActorAnimations.play for a player. */
public class ExtInfoHolder {

	public static void apply(PlayerEntity player, int[] ids, int[] slots, int[] delays, int dummy) {
		ActorAnimations.play(player, ids, slots, delays, dummy);
	}
}
