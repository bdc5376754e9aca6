package unnamed;

/**
 * Finds the position of a name hash in the array it was built from: an open-addressed table of
 * (hash, position) pairs. A hash of 0 (the empty name's) is kept like any other; where several
 * positions share a hash, lookup finds the lowest.
 */
public class NameTable {
	int[] table;

	public NameTable(int[] hashes) {
		int size = 1;
		while (size <= hashes.length + (hashes.length >> 1)) {
			size <<= 1;
		}
		this.table = new int[size + size];
		for (int i = 0; i < size + size; i++) {
			this.table[i] = -1;
		}
		for (int i = 0; i < hashes.length; i++) {
			int slot = hashes[i] & size - 1;
			while (this.table[slot + slot + 1] != -1) {
				slot = slot + 1 & size - 1;
			}
			this.table[slot + slot] = hashes[i];
			this.table[slot + slot + 1] = i;
		}
	}

	/**
	 * Returns the position of the hash, or -1 when it is not in the table.
	 */
	public int lookup(int hash, int dummy) {
		int mask = (this.table.length >> 1) - 1;
		int slot = hash & mask;
		while (true) {
			int position = this.table[slot + slot + 1];
			if (position == -1) {
				return -1;
			}
			if (this.table[slot + slot] == hash) {
				return position;
			}
			slot = slot + 1 & mask;
		}
	}
}
