package unnamed;

/**
 * One item container (an inventory) as the server keeps it in step: the item id and the amount
 * of each slot, -1 and 0 for an empty slot. Containers sit in cache keyed by their id, with the
 * sign bit set for the other set of containers the server's flag picks (see
 * ObjectCommand.getCachedById).
 */
public class EventDispatcher extends LinkedNode2 {

	static NodeHashTable cache = new NodeHashTable(32);

	int[] ids = { -1 };
	int[] counts = { 0 };

	/** The key a container is cached under. */
	static long keyFor(int id, boolean flag) {
		return id | (flag ? Integer.MIN_VALUE : 0);
	}

	/** Grows the slots to hold index, new slots empty. */
	void ensureSlot(int index) {
		if (index < this.ids.length) {
			return;
		}
		int[] grownIds = new int[index + 1];
		int[] grownCounts = new int[index + 1];
		java.util.Arrays.fill(grownIds, -1);
		System.arraycopy(this.ids, 0, grownIds, 0, this.ids.length);
		System.arraycopy(this.counts, 0, grownCounts, 0, this.counts.length);
		this.ids = grownIds;
		this.counts = grownCounts;
	}

	/** The cache modifier flags NodeList.setTimer stores, read interval * 1382243985. */
	static int interval;

	/** The container view the modifier change refreshes. */
	static final EventDispatcher instance = new EventDispatcher();

	/** The modifier flags this view last took from interval. */
	int modifierFlags;

	/** Takes the stored modifier flags. */
	void refresh(int dummy) {
		this.modifierFlags = interval * 1382243985;
	}
}
