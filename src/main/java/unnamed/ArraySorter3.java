package unnamed;

public class ArraySorter3 {
	/** Sorts keys, moving values along; see ArraySorts.sortStringsWithInts. */
	public static void sortByKeys(String[] keys, int[] values, int unused) {
		ArraySorts.sortStringsWithInts(keys, values);
	}
}
