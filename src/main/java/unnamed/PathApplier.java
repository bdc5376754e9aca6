package unnamed;

/** The player update's animation list block (mask 0x4000): ExtInfoHolder.apply, under the name one update copy uses. */
public class PathApplier {

	static void applyPath(PlayerEntity player, int[] ids, int[] slots, int[] delays, int dummy) {
		ExtInfoHolder.apply(player, ids, slots, delays, dummy);
	}
}
