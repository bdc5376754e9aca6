package unnamed;

/**
 * The ground item piles of the map: insertSortedEntry puts an item into the pile of its tile,
 * keeping the pile ordered (see {@link SoundMixer2#insertSortedEntry}).
 */
public class GroundItemList {

	static void insertSortedEntry(int plane, int x, int y, IndexedValue item, int ignored) {
		SoundMixer2.insertSortedEntry(plane, x, y, item, ignored);
	}
}
