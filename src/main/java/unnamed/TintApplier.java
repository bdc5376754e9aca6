package unnamed;

/** The player update's four-value block (mask 0x10): MapEntryOp.applyRouteOp, under the name one update copy uses. */
public class TintApplier {

	static void applyTint(Actor actor, int[] values, int delay, boolean resetPending, int dummy) {
		MapEntryOp.applyRouteOp(actor, values, delay, resetPending, dummy);
	}
}
