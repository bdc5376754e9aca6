package unnamed;

/**
 * The amount in one slot of an item container (EventDispatcher, cached by id and flag): 0 when
 * the container is not cached or the slot lies outside it. Scripts ask it through
 * Spell.opCompareInts with the flag set; ItemCounter asks the same under Scheduler.amountAt.
 */
public class CursorUtil {

	static int compare(int containerId, int slot, boolean flag, int dummy) {
		EventDispatcher container = ObjectCommand.getCachedById(containerId, flag, 0);
		if (container == null || slot < 0 || slot >= container.counts.length) {
			return 0;
		}
		return container.counts[slot];
	}
}
