package unnamed;

public class ArraySorter {
	/** Sorts floats[lo..hi] largest first, moving ints along; see ArraySorts.quickSortFloatsWithInts. */
	public static void sort(float[] floats, int[] ints, int lo, int hi, int unused) {
		ArraySorts.quickSortFloatsWithInts(floats, ints, lo, hi);
	}
}
