/*
 * Sorts parallel arrays in place with quicksort. One array holds the keys (int, long, String or
 * float), and every key swap is repeated in one or two companion arrays so the entries at each
 * index stay together. Public sort* wrappers pass the whole range 0..length-1 to a recursive range
 * sorter. Each range sorter swaps the middle element to hi as the pivot, partitions with a single
 * left-to-right scan, puts the pivot into its final slot and recurses on each side. Int, long and
 * String keys use index parity to split keys equal to the pivot between both sides, and String
 * keys put nulls after non-null strings. The float sorter orders descending, and two stack
 * handlers at the end read or write ScriptStack slots and update a Component.
 */
package unnamed;

/**
 * All sorting members are static, and the constructor below blocks creation of instances.
 */
public class ArraySorts {
    /**
     * Sorts arr1[lo..hi] ascending by int key and moves arr1float1 and arr1float2 along with each
     * key, so both float arrays must cover every index in the range. When lo >= hi (an empty or
     * single-element range) nothing happens, and this ends the recursion.
     */
    static void quickSortIntFloatPairs(int[] arr1, float[] arr1float1, float[] arr1float2, int lo, int hi) {
        if(lo < hi) {
            int pivotIdx = lo;
            // The middle index (hi+lo)/2 supplies the pivot, so lo=2, hi=7 picks index 4. The
            // pivot is swapped to hi so the scan below never moves it.
            int pivotVal = arr1[(hi + lo)/2];
            arr1[(hi + lo)/2] = arr1[hi];
            arr1[hi] = pivotVal;
            // Both float arrays get the same middle-to-hi swap so the pivot's companions sit at hi
            // too. tempf1 and tempf2 keep them for the final placement.
            float tempf1 = arr1float1[(hi + lo)/2];
            arr1float1[(hi + lo)/2] = arr1float1[hi];
            arr1float1[hi] = tempf1;
            float tempf2 = arr1float2[(hi + lo)/2];
            arr1float2[(hi + lo)/2] = arr1float2[hi];
            arr1float2[hi] = tempf2;

            // tieBreaker is 1 for ordinary pivots and 0 at Integer.MAX_VALUE, because pivotVal + 1
            // would wrap to Integer.MIN_VALUE and then no key would test below it.
            int tieBreaker = (pivotVal == Integer.MAX_VALUE) ? 0 : 1;

            for (int i = lo; i < hi; ++i) {
                // For odd i the test is key < pivot + 1, that is key <= pivot, and for even i it
                // is key < pivot. With pivot 5, a 5 at index 3 moves left and a 5 at index 4 stays
                // right, so runs of equal keys are spread over both sides instead of piling onto
                // one.
                if (arr1[i] < pivotVal + (i & tieBreaker)) {
                    int tempInt = arr1[i];
                    arr1[i] = arr1[pivotIdx];
                    arr1[pivotIdx] = tempInt;
                    float swapF1 = arr1float1[i];
                    arr1float1[i] = arr1float1[pivotIdx];
                    arr1float1[pivotIdx] = swapF1;
                    float swapF2 = arr1float2[i];
                    arr1float2[i] = arr1float2[pivotIdx];
                    arr1float2[pivotIdx] = swapF2;
                    // pivotIdx counts the elements moved left so far, and every slot below it now
                    // holds a key that passed the test.
                    pivotIdx++;
                }
            }

            // The element at pivotIdx (the first of the right side) moves to hi, and the pivot
            // with its two saved floats goes to pivotIdx, its final sorted position.
            arr1[hi] = arr1[pivotIdx];
            arr1[pivotIdx] = pivotVal;
            arr1float1[hi] = arr1float1[pivotIdx];
            arr1float1[pivotIdx] = tempf1;
            arr1float2[hi] = arr1float2[pivotIdx];
            arr1float2[pivotIdx] = tempf2;
            // The pivot slot is left out of both recursive ranges, and the recursion depth depends
            // on how evenly each pivot splits its range.
            quickSortIntFloatPairs(arr1, arr1float1, arr1float2, lo, pivotIdx - 1);
            quickSortIntFloatPairs(arr1, arr1float1, arr1float2, 1 + pivotIdx, hi);
        }

    }

    /**
     * Sorts arr1[lo..hi] ascending by String.compareTo and carries the short at each index in arr2
     * along with its key. Null keys end up after all non-null keys.
     */
    static void quickSortStringShortRange(String[] arr1, short[] arr2, int lo, int hi) {
        if(lo < hi) {
            int pivotIdx = lo;
            String pivotVal = arr1[(hi + lo)/2];
            arr1[(hi + lo)/2] = arr1[hi];
            arr1[hi] = pivotVal;
            short pivotShort = arr2[(hi + lo)/2];
            arr2[(hi + lo)/2] = arr2[hi];
            arr2[hi] = pivotShort;

            for (int i = lo; i < hi; ++i) {
                // A null pivot sends every scanned element left, so the null lands at hi, and a
                // null element never goes left of a non-null pivot. For two non-null strings, odd
                // i moves keys with compareTo <= 0 and even i moves only those < 0, the same
                // parity split as the numeric sorters.
                if (pivotVal == null || null != arr1[i] && arr1[i].compareTo(pivotVal) < (i & 1)) {
                    String tempStr = arr1[i];
                    arr1[i] = arr1[pivotIdx];
                    arr1[pivotIdx] = tempStr;
                    short tempShort = arr2[i];
                    arr2[i] = arr2[pivotIdx];
                    // The post-increment stores into the old pivotIdx slot and then moves the
                    // left-partition boundary up by one.
                    arr2[pivotIdx++] = tempShort;
                }
            }

            // The pivot string and its short are put at pivotIdx. The recursive calls then sort
            // the left and right parts, leaving the pivot slot alone.
            arr1[hi] = arr1[pivotIdx];
            arr1[pivotIdx] = pivotVal;
            arr2[hi] = arr2[pivotIdx];
            arr2[pivotIdx] = pivotShort;
            quickSortStringShortRange(arr1, arr2, lo, pivotIdx - 1);
            quickSortStringShortRange(arr1, arr2, 1 + pivotIdx, hi);
        }

    }

    // Static utility class; never instantiated.
    ArraySorts() throws Throwable {
        // Error is not a RuntimeException, so the catch clause never runs and every attempt to
        // construct the class ends by throwing that Error.
        try {
            throw new Error();
        } catch (RuntimeException e) {
            throw ExceptionReporter.wrap(e, new StringBuilder().append("vw.<init>(").append(')').toString());
        }
    }

    /**
     * Long-keyed version of the same partition scheme, carrying the int at each index in arr2
     * along with its key. It backs sortLongsWithInts, sortLongIntPairs, sortLongsWithIndex and
     * sortLongsAndInts.
     */
    static void quickSortLongsWithIntsRange(long[] arr1, int[] arr2, int lo, int hi) {
        if(lo < hi) {
            int pivotIdx = lo;
            long pivotVal = arr1[(hi + lo)/2];
            arr1[(hi + lo)/2] = arr1[hi];
            arr1[hi] = pivotVal;
            int pivotInt = arr2[(hi + lo)/2];
            arr2[(hi + lo)/2] = arr2[hi];
            arr2[hi] = pivotInt;

            // Guards against Long.MAX_VALUE + 1 wrapping to Long.MIN_VALUE, just as the int
            // sorters guard against Integer.MAX_VALUE.
            int tieBreaker = (Long.MAX_VALUE == pivotVal) ? 0 : 1;

            for (int i = lo; i < hi; ++i) {
                // The int (i & tieBreaker) is widened to long before the addition, so the whole
                // comparison is done in long arithmetic.
                if (arr1[i] < pivotVal + (i & tieBreaker)) {
                    long tempLong = arr1[i];
                    arr1[i] = arr1[pivotIdx];
                    arr1[pivotIdx] = tempLong;
                    int tempInt = arr2[i];
                    arr2[i] = arr2[pivotIdx];
                    arr2[pivotIdx++] = tempInt;
                }
            }

            // The pivot and its int companion go to pivotIdx, which is their final sorted
            // position.
            arr1[hi] = arr1[pivotIdx];
            arr1[pivotIdx] = pivotVal;
            arr2[hi] = arr2[pivotIdx];
            arr2[pivotIdx] = pivotInt;
            quickSortLongsWithIntsRange(arr1, arr2, lo, pivotIdx - 1);
            quickSortLongsWithIntsRange(arr1, arr2, pivotIdx + 1, hi);
        }

    }

    /**
     * Sorts all of arr1 with arr2 kept in step, and an empty arr1 gives hi = -1, so nothing is
     * done. arr2 must be at least as long as arr1, otherwise an ArrayIndexOutOfBoundsException is
     * thrown after arr1 may already have changed.
     */
    public static void sortStringsWithInts(String[] arr1, int[] arr2) {
        quickSortStringsWithIntsRange(arr1, arr2, 0, arr1.length - 1);
    }

    /**
     * Makes the same call as sortStringsWithInts, with the same preconditions.
     */
    public static void sortStringIntPairs(String[] arr1, int[] arr2) {
        quickSortStringsWithIntsRange(arr1, arr2, 0, arr1.length - 1);
    }

    /**
     * Sorts the whole long array ascending and carries arr2 along, and arr2 must be at least as
     * long as arr1.
     */
    public static void sortLongsWithInts(long[] arr1, int[] arr2) {
        quickSortLongsWithIntsRange(arr1, arr2, 0, arr1.length - 1);
    }

    /**
     * Makes the same call as sortLongsWithInts.
     */
    public static void sortLongIntPairs(long[] arr1, int[] arr2) {
        quickSortLongsWithIntsRange(arr1, arr2, 0, arr1.length - 1);
    }

    /**
     * Makes the same full-range call as sortStringsWithInts, so nulls in keys end up after the
     * non-null strings.
     */
    public static void sortStringsByIndex(String[] keys, int[] indices) {
        quickSortStringsWithIntsRange(keys, indices, 0, keys.length - 1);
    }

    /**
     * Same algorithm and result as quickSortIntFloatPairs. Here i holds the middle index first and
     * then serves as the scan index, while j marks the left-partition boundary.
     */
    static void quickSortIntFloatPairsRange(int[] keys, float[] floats1, float[] floats2, int lo, int hi) {
        if (lo < hi) {
            int i = (lo + hi) / 2;
            int j = lo;
            int pivotKey = keys[i];
            keys[i] = keys[hi];
            keys[hi] = pivotKey;
            float pivotFloat1 = floats1[i];
            floats1[i] = floats1[hi];
            floats1[hi] = pivotFloat1;
            float pivotFloat2 = floats2[i];
            floats2[i] = floats2[hi];
            floats2[hi] = pivotFloat2;
            // 0 only when the pivot is Integer.MAX_VALUE, so the pivotKey + 1 below cannot wrap.
            int tieBreaker = pivotKey == Integer.MAX_VALUE ? 0 : 1;
            // Resetting i to lo is safe here because the middle index it held is no longer needed
            // once the pivot sits at hi.
            for (i = lo ; i < hi ; ++i) {
                if (keys[i] < pivotKey + (i & tieBreaker)) {
                    int temp = keys[i];
                    keys[i] = keys[j];
                    keys[j] = temp;
                    float tempf = floats1[i];
                    floats1[i] = floats1[j];
                    floats1[j] = tempf;
                    float tempf2 = floats2[i];
                    floats2[i] = floats2[j];
                    floats2[j] = tempf2;
                    ++j;
                }
            }
            // j is now the count of keys placed left plus lo, and it becomes the pivot's final
            // index.
            keys[hi] = keys[j];
            keys[j] = pivotKey;
            floats1[hi] = floats1[j];
            floats1[j] = pivotFloat1;
            floats2[hi] = floats2[j];
            floats2[j] = pivotFloat2;
            quickSortIntFloatPairsRange(keys, floats1, floats2, lo, j - 1);
            quickSortIntFloatPairsRange(keys, floats1, floats2, j + 1, hi);
        }

    }

    /**
     * Same steps and result as quickSortIntFloatPairs, but it recurses into itself.
     */
    static void quickSortIntFloatPairsB(int[] arr1, float[] arr1float1, float[] arr1float2, int lo, int hi) {
        if(lo < hi) {
            int pivotIdx = lo;
            int pivotVal = arr1[(hi + lo)/2];
            arr1[(hi + lo)/2] = arr1[hi];
            arr1[hi] = pivotVal;
            float tempfloat = arr1float1[(hi + lo)/2];
            arr1float1[(hi + lo)/2] = arr1float1[hi];
            arr1float1[hi] = tempfloat;
            float tempfloat2 = arr1float2[(hi + lo)/2];
            arr1float2[(hi + lo)/2] = arr1float2[hi];
            arr1float2[hi] = tempfloat2;

            int tieBreaker = (pivotVal == Integer.MAX_VALUE) ? 0 : 1;

            for (int i = lo; i < hi; ++i) {
                if (arr1[i] < pivotVal + (i & tieBreaker)) {
                    int tempInt = arr1[i];
                    arr1[i] = arr1[pivotIdx];
                    arr1[pivotIdx] = tempInt;
                    float swapF1 = arr1float1[i];
                    arr1float1[i] = arr1float1[pivotIdx];
                    arr1float1[pivotIdx] = swapF1;
                    float swapF2 = arr1float2[i];
                    arr1float2[i] = arr1float2[pivotIdx];
                    arr1float2[pivotIdx] = swapF2;
                    pivotIdx++;
                }
            }

            arr1[hi] = arr1[pivotIdx];
            arr1[pivotIdx] = pivotVal;
            arr1float1[hi] = arr1float1[pivotIdx];
            arr1float1[pivotIdx] = tempfloat;
            arr1float2[hi] = arr1float2[pivotIdx];
            arr1float2[pivotIdx] = tempfloat2;
            quickSortIntFloatPairsB(arr1, arr1float1, arr1float2, lo, pivotIdx - 1);
            quickSortIntFloatPairsB(arr1, arr1float1, arr1float2, pivotIdx + 1, hi);
        }

    }

    /**
     * Sorts all of arr1 ascending with the Objects in arr2 moved along, and arr2 must be at least
     * as long as arr1.
     */
    public static void sortIntObjectArray(int[] arr1, Object[] arr2) {
        quickSortIntObjectRange(arr1, arr2, 0, arr1.length - 1);
    }

    /**
     * String-keyed sorter that carries an int per key. It is shared by sortStringsWithInts,
     * sortStringIntPairs and sortStringsByIndex and uses the same null ordering and parity split
     * as quickSortStringShortRange.
     */
    static void quickSortStringsWithIntsRange(String[] arr1, int[] arr2, int lo, int hi) {
        if(lo < hi) {
            int pivotIdx = lo;
            String pivotVal = arr1[(hi + lo)/2];
            arr1[(hi + lo)/2] = arr1[hi];
            arr1[hi] = pivotVal;
            int pivotInt = arr2[(hi + lo)/2];
            arr2[(hi + lo)/2] = arr2[hi];
            arr2[hi] = pivotInt;

            for (int i = lo; i < hi; ++i) {
                // compareTo is called only when both sides are non-null, because the pivot is
                // tested first and the element is checked by the && guard before the call.
                if (pivotVal == null || arr1[i] != null && arr1[i].compareTo(pivotVal) < (i & 1)) {
                    String tempStr = arr1[i];
                    arr1[i] = arr1[pivotIdx];
                    arr1[pivotIdx] = tempStr;
                    int tempInt = arr2[i];
                    arr2[i] = arr2[pivotIdx];
                    arr2[pivotIdx++] = tempInt;
                }
            }

            // The pivot and its int are placed at pivotIdx before the recursive calls.
            arr1[hi] = arr1[pivotIdx];
            arr1[pivotIdx] = pivotVal;
            arr2[hi] = arr2[pivotIdx];
            arr2[pivotIdx] = pivotInt;
            quickSortStringsWithIntsRange(arr1, arr2, lo, pivotIdx - 1);
            quickSortStringsWithIntsRange(arr1, arr2, 1 + pivotIdx, hi);
        }

    }

    /**
     * Sorts keys[lo..hi] ascending and moves the Object at the same index with each key. The vals
     * entries are only moved and never read, so they may be null, and callers must keep lo and hi
     * inside both arrays.
     */
    public static void quickSortIntObjectRange(int[] keys, Object[] vals, int lo, int hi) {
        if (lo < hi) {
            int i = (lo + hi) / 2;
            int j = lo;
            int pivotKey = keys[i];
            keys[i] = keys[hi];
            keys[hi] = pivotKey;
            Object pivotVal = vals[i];
            vals[i] = vals[hi];
            vals[hi] = pivotVal;
            // Written with the constant first, but it gives the same values as the other int
            // sorters: 0 only for an Integer.MAX_VALUE pivot.
            int tieBreaker = Integer.MAX_VALUE == pivotKey ? 0 : 1;
            for (i = lo ; i < hi ; ++i) {
                if (keys[i] < pivotKey + (i & tieBreaker)) {
                    int temp = keys[i];
                    keys[i] = keys[j];
                    keys[j] = temp;
                    Object tempv = vals[i];
                    vals[i] = vals[j];
                    vals[j] = tempv;
                    ++j;
                }
            }
            // Final placement of the pivot key and its Object at index j.
            keys[hi] = keys[j];
            keys[j] = pivotKey;
            vals[hi] = vals[j];
            vals[j] = pivotVal;
            quickSortIntObjectRange(keys, vals, lo, j - 1);
            quickSortIntObjectRange(keys, vals, j + 1, hi);
        }

    }

    /**
     * Long-keyed sorter with an Object payload. It backs sortLongObjectArray, sortLongObjects,
     * sortLongsWithObjects and sortLongObjectPairs.
     */
    static void quickSortLongsWithObjects(long[] arr1, Object[] arr2, int lo, int hi) {
        if(lo < hi) {
            int pivotIdx = lo;
            long pivotVal = arr1[(hi + lo)/2];
            arr1[(hi + lo)/2] = arr1[hi];
            arr1[hi] = pivotVal;
            Object tempobj = arr2[(hi + lo)/2];
            arr2[(hi + lo)/2] = arr2[hi];
            arr2[hi] = tempobj;

            // 0 only for a Long.MAX_VALUE pivot, so pivotVal + 1 below never wraps to
            // Long.MIN_VALUE.
            int tieBreaker = (pivotVal == Long.MAX_VALUE) ? 0 : 1;

            for (int i = lo; i < hi; ++i) {
                if (arr1[i] < pivotVal + (i & tieBreaker)) {
                    long tempLong = arr1[i];
                    arr1[i] = arr1[pivotIdx];
                    arr1[pivotIdx] = tempLong;
                    Object tempobj1 = arr2[i];
                    arr2[i] = arr2[pivotIdx];
                    arr2[pivotIdx++] = tempobj1;
                }
            }

            // tempobj still holds the pivot's Object, which was saved before the scan, and it is
            // put back next to the pivot key.
            arr1[hi] = arr1[pivotIdx];
            arr1[pivotIdx] = pivotVal;
            arr2[hi] = arr2[pivotIdx];
            arr2[pivotIdx] = tempobj;
            quickSortLongsWithObjects(arr1, arr2, lo, pivotIdx - 1);
            quickSortLongsWithObjects(arr1, arr2, 1 + pivotIdx, hi);
        }

    }

    /**
     * Same steps and result as quickSortIntFloatPairs, but it recurses into itself.
     */
    static void quickSortIntFloatPairsC(int[] arr1, float[] arr1float1, float[] arr1float2, int lo, int hi) {
        if(lo < hi) {
            int pivotIdx = lo;
            int pivotVal = arr1[(hi + lo)/2];
            arr1[(hi + lo)/2] = arr1[hi];
            arr1[hi] = pivotVal;
            float tempfloat = arr1float1[(hi + lo)/2];
            arr1float1[(hi + lo)/2] = arr1float1[hi];
            arr1float1[hi] = tempfloat;
            float tempfloat2 = arr1float2[(hi + lo)/2];
            arr1float2[(hi + lo)/2] = arr1float2[hi];
            arr1float2[hi] = tempfloat2;

            int tieBreaker = (pivotVal == Integer.MAX_VALUE) ? 0 : 1;

            for (int i = lo; i < hi; ++i) {
                if (arr1[i] < pivotVal + (i & tieBreaker)) {
                    int tempInt = arr1[i];
                    arr1[i] = arr1[pivotIdx];
                    arr1[pivotIdx] = tempInt;
                    float swapF1 = arr1float1[i];
                    arr1float1[i] = arr1float1[pivotIdx];
                    arr1float1[pivotIdx] = swapF1;
                    float swapF2 = arr1float2[i];
                    arr1float2[i] = arr1float2[pivotIdx];
                    arr1float2[pivotIdx] = swapF2;
                    pivotIdx++;
                }
            }

            arr1[hi] = arr1[pivotIdx];
            arr1[pivotIdx] = pivotVal;
            arr1float1[hi] = arr1float1[pivotIdx];
            arr1float1[pivotIdx] = tempfloat;
            arr1float2[hi] = arr1float2[pivotIdx];
            arr1float2[pivotIdx] = tempfloat2;
            quickSortIntFloatPairsC(arr1, arr1float1, arr1float2, lo, pivotIdx - 1);
            quickSortIntFloatPairsC(arr1, arr1float1, arr1float2, pivotIdx + 1, hi);
        }

    }

    /**
     * Same steps and result as quickSortIntFloatPairs, but it recurses into itself.
     */
    static void quickSortIntFloatPairsD(int[] arr1, float[] arr1float1, float[] arr1float2, int lo, int hi) {
        if(lo < hi) {
            int pivotIdx = lo;
            int pivotVal = arr1[(hi + lo)/2];
            arr1[(hi + lo)/2] = arr1[hi];
            arr1[hi] = pivotVal;
            float tempfloat = arr1float1[(hi + lo)/2];
            arr1float1[(hi + lo)/2] = arr1float1[hi];
            arr1float1[hi] = tempfloat;
            float tempfloat2 = arr1float2[(hi + lo)/2];
            arr1float2[(hi + lo)/2] = arr1float2[hi];
            arr1float2[hi] = tempfloat2;

            int tieBreaker = (pivotVal == Integer.MAX_VALUE) ? 0 : 1;

            for (int i = lo; i < hi; ++i) {
                if (arr1[i] < pivotVal + (i & tieBreaker)) {
                    int tempInt = arr1[i];
                    arr1[i] = arr1[pivotIdx];
                    arr1[pivotIdx] = tempInt;
                    float swapF1 = arr1float1[i];
                    arr1float1[i] = arr1float1[pivotIdx];
                    arr1float1[pivotIdx] = swapF1;
                    float swapF2 = arr1float2[i];
                    arr1float2[i] = arr1float2[pivotIdx];
                    arr1float2[pivotIdx] = swapF2;
                    pivotIdx++;
                }
            }

            arr1[hi] = arr1[pivotIdx];
            arr1[pivotIdx] = pivotVal;
            arr1float1[hi] = arr1float1[pivotIdx];
            arr1float1[pivotIdx] = tempfloat;
            arr1float2[hi] = arr1float2[pivotIdx];
            arr1float2[pivotIdx] = tempfloat2;
            quickSortIntFloatPairsD(arr1, arr1float1, arr1float2, lo, pivotIdx - 1);
            quickSortIntFloatPairsD(arr1, arr1float1, arr1float2, pivotIdx + 1, hi);
        }

    }

    /**
     * Makes the same full-range call as sortLongsWithInts.
     */
    public static void sortLongsWithIndex(long[] arr1, int[] arr2) {
        quickSortLongsWithIntsRange(arr1, arr2, 0, arr1.length - 1);
    }

    /**
     * Sorts all int keys ascending with their Objects through quickSortIntObjectRange.
     */
    public static void sortIntsWithObjects(int[] keys, Object[] values) {
        quickSortIntObjectRange(keys, values, 0, keys.length - 1);
    }

    /**
     * Makes the same call as sortIntsWithObjects.
     */
    public static void sortIntObjectPairs(int[] keys, Object[] vals) {
        quickSortIntObjectRange(keys, vals, 0, keys.length - 1);
    }

    /**
     * Sorts floats[lo..hi] in descending order, because the test is >, and carries the int at each
     * index along. For example, [1, 3, 2] puts pivot 3 at index 0 in the first pass and ends as
     * [3, 2, 1]. There is no parity tie-breaker, so values equal to the pivot all stay on the
     * right and many equal values give uneven splits.
     */
    public static void quickSortFloatsWithInts(float[] floats, int[] ints, int lo, int hi) {
        if (lo < hi) {
            int i = lo;
            float pivotFloat = floats[(hi + lo)/2];
            floats[(lo + hi)/2] = floats[hi];
            floats[hi] = pivotFloat;
            int pivotInt = ints[(hi + lo)/2];
            ints[(lo + hi)/2] = ints[hi];
            ints[hi] = pivotInt;
            for (int j = lo; j < hi ; ++j) {
                // Only values strictly greater than the pivot move left, ahead of it.
                if (floats[j] > pivotFloat) {
                    float tempFloat = floats[j];
                    floats[j] = floats[i];
                    floats[i] = tempFloat;
                    int tempv = ints[j];
                    ints[j] = ints[i];
                    ints[i++] = tempv;
                }
            }
            // i is the pivot's final index: every slot below it holds a larger value.
            floats[hi] = floats[i];
            floats[i] = pivotFloat;
            ints[hi] = ints[i];
            ints[i] = pivotInt;
            quickSortFloatsWithInts(floats, ints, lo, i - 1);
            quickSortFloatsWithInts(floats, ints, 1 + i, hi);
        }

    }

    /**
     * Same steps and result as quickSortStringShortRange, including nulls going last, but it
     * recurses into itself.
     */
    static void quickSortStringShortSpan(String[] arr1, short[] arr2, int lo, int hi) {
        if(lo < hi) {
            int pivotIdx = lo;
            String pivotVal = arr1[(hi + lo)/2];
            arr1[(hi + lo)/2] = arr1[hi];
            arr1[hi] = pivotVal;
            short pivotShort = arr2[(hi + lo)/2];
            arr2[(hi + lo)/2] = arr2[hi];
            arr2[hi] = pivotShort;

            for (int i = lo; i < hi; ++i) {
                if (pivotVal == null || null != arr1[i] && arr1[i].compareTo(pivotVal) < (i & 1)) {
                    String tempStr = arr1[i];
                    arr1[i] = arr1[pivotIdx];
                    arr1[pivotIdx] = tempStr;
                    short tempShort = arr2[i];
                    arr2[i] = arr2[pivotIdx];
                    arr2[pivotIdx++] = tempShort;
                }
            }

            arr1[hi] = arr1[pivotIdx];
            arr1[pivotIdx] = pivotVal;
            arr2[hi] = arr2[pivotIdx];
            arr2[pivotIdx] = pivotShort;
            quickSortStringShortSpan(arr1, arr2, lo, pivotIdx - 1);
            quickSortStringShortSpan(arr1, arr2, pivotIdx + 1, hi);
        }

    }

    /**
     * Same steps and result as quickSortLongsWithIntsRange, but it recurses into itself.
     */
    static void quickSortLongsWithIntsEven(long[] arr1, int[] arr2, int lo, int hi) {
        if(lo < hi) {
            int pivotIdx = lo;
            long pivotVal = arr1[(hi + lo)/2];
            arr1[(hi + lo)/2] = arr1[hi];
            arr1[hi] = pivotVal;
            int pivotInt = arr2[(hi + lo)/2];
            arr2[(hi + lo)/2] = arr2[hi];
            arr2[hi] = pivotInt;

            int tieBreaker = (Long.MAX_VALUE == pivotVal) ? 0 : 1;

            for (int i = lo; i < hi; ++i) {
                if (arr1[i] < pivotVal + (i & tieBreaker)) {
                    long tempLong = arr1[i];
                    arr1[i] = arr1[pivotIdx];
                    arr1[pivotIdx] = tempLong;
                    int tempInt = arr2[i];
                    arr2[i] = arr2[pivotIdx];
                    arr2[pivotIdx++] = tempInt;
                }
            }

            arr1[hi] = arr1[pivotIdx];
            arr1[pivotIdx] = pivotVal;
            arr2[hi] = arr2[pivotIdx];
            arr2[pivotIdx] = pivotInt;
            quickSortLongsWithIntsEven(arr1, arr2, lo, pivotIdx - 1);
            quickSortLongsWithIntsEven(arr1, arr2, 1 + pivotIdx, hi);
        }

    }

    /**
     * Makes the same full-range call as sortLongsWithInts.
     */
    public static void sortLongsAndInts(long[] arr1, int[] arr2) {
        quickSortLongsWithIntsRange(arr1, arr2, 0, arr1.length - 1);
    }

    /**
     * Same steps and result as quickSortStringShortRange, but it recurses into itself.
     */
    static void quickSortStringShortPairs(String[] arr1, short[] arr2, int lo, int hi) {
        if(lo < hi) {
            int pivotIdx = lo;
            String pivotVal = arr1[(hi + lo)/2];
            arr1[(hi + lo)/2] = arr1[hi];
            arr1[hi] = pivotVal;
            short pivotShort = arr2[(hi + lo)/2];
            arr2[(hi + lo)/2] = arr2[hi];
            arr2[hi] = pivotShort;

            for (int i = lo; i < hi; ++i) {
                if (pivotVal == null || null != arr1[i] && arr1[i].compareTo(pivotVal) < (i & 1)) {
                    String tempStr = arr1[i];
                    arr1[i] = arr1[pivotIdx];
                    arr1[pivotIdx] = tempStr;
                    short tempShort = arr2[i];
                    arr2[i] = arr2[pivotIdx];
                    arr2[pivotIdx++] = tempShort;
                }
            }

            arr1[hi] = arr1[pivotIdx];
            arr1[pivotIdx] = pivotVal;
            arr2[hi] = arr2[pivotIdx];
            arr2[pivotIdx] = pivotShort;
            quickSortStringShortPairs(arr1, arr2, lo, pivotIdx - 1);
            quickSortStringShortPairs(arr1, arr2, pivotIdx + 1, hi);
        }

    }

    /**
     * Sorts all of arr1 ascending and keeps both float arrays aligned with it. Each float array
     * must be at least as long as arr1.
     */
    public static void sortIntFloatFloat(int[] arr1, float[] arr1float1, float[] arr1float2) {
        quickSortIntFloatPairs(arr1, arr1float1, arr1float2, 0, arr1.length - 1);
    }

    /**
     * Makes the same call as sortIntFloatFloat.
     */
    public static void sortIntsWithFloatPairs(int[] arr1, float[] arr1float1, float[] arr1float2) {
        quickSortIntFloatPairs(arr1, arr1float1, arr1float2, 0, arr1.length - 1);
    }

    /**
     * Sorts all long keys ascending and moves their Objects with them.
     */
    public static void sortLongObjectArray(long[] arr1, Object[] arr2) {
        quickSortLongsWithObjects(arr1, arr2, 0, arr1.length - 1);
    }

    /**
     * Makes the same call as sortLongObjectArray.
     */
    public static void sortLongObjects(long[] keys, Object[] values) {
        quickSortLongsWithObjects(keys, values, 0, keys.length - 1);
    }

    /**
     * Same steps and result as quickSortLongsWithObjects, but it recurses into itself.
     */
    static void quickSortLongObjectRange(long[] arr1, Object[] arr2, int lo, int hi) {
        if(lo < hi) {
            int pivotIdx = lo;
            long pivotVal = arr1[(hi + lo)/2];
            arr1[(hi + lo)/2] = arr1[hi];
            arr1[hi] = pivotVal;
            Object tempobj1 = arr2[(hi + lo)/2];
            arr2[(hi + lo)/2] = arr2[hi];
            arr2[hi] = tempobj1;

            int tieBreaker = (pivotVal == Long.MAX_VALUE) ? 0 : 1;

            for (int i = lo; i < hi; ++i) {
                if (arr1[i] < pivotVal + (i & tieBreaker)) {
                    long tempLong = arr1[i];
                    arr1[i] = arr1[pivotIdx];
                    arr1[pivotIdx] = tempLong;
                    Object tempobj2 = arr2[i];
                    arr2[i] = arr2[pivotIdx];
                    arr2[pivotIdx++] = tempobj2;
                }
            }

            arr1[hi] = arr1[pivotIdx];
            arr1[pivotIdx] = pivotVal;
            arr2[hi] = arr2[pivotIdx];
            arr2[pivotIdx] = tempobj1;
            quickSortLongObjectRange(arr1, arr2, lo, pivotIdx - 1);
            quickSortLongObjectRange(arr1, arr2, 1 + pivotIdx, hi);
        }

    }

    /**
     * Sorts keys[lo..hi] ascending and carries the int in values at each index along, using the
     * same middle pivot and parity tie-break as the other int sorters.
     */
    public static void quickSortIntPairs(int[] keys, int[] values, int lo, int hi) {
        if (lo < hi) {
            int pivotIdx = lo;
            int pivotKey = keys[(lo + hi)/2];
            keys[(hi + lo)/2] = keys[hi];
            keys[hi] = pivotKey;
            int pivotValue = values[(hi + lo)/2];
            values[(lo + hi)/2] = values[hi];
            values[hi] = pivotValue;
            // 0 only for an Integer.MAX_VALUE pivot, which keeps pivotKey + 1 from wrapping.
            int tieBreaker = (pivotKey == Integer.MAX_VALUE) ? 0 : 1;

            for (int i = lo; i < hi ; ++i) {
                if (keys[i] < pivotKey + (i & tieBreaker)) {
                    int tempKey = keys[i];
                    keys[i] = keys[pivotIdx];
                    keys[pivotIdx] = tempKey;
                    int tempValue = values[i];
                    values[i] = values[pivotIdx];
                    values[pivotIdx++] = tempValue;
                }
            }

            // The pivot key and value are put into their final slot at pivotIdx.
            keys[hi] = keys[pivotIdx];
            keys[pivotIdx] = pivotKey;
            values[hi] = values[pivotIdx];
            values[pivotIdx] = pivotValue;
            quickSortIntPairs(keys, values, lo, pivotIdx - 1);
            quickSortIntPairs(keys, values, 1 + pivotIdx, hi);
        }

    }

    /**
     * Same steps and result as quickSortIntObjectRange, written with a pivotIdx counter.
     */
    public static void quickSortIntObjectPairs(int[] arr1, Object[] arr2, int lo, int hi) {
        if(lo < hi) {
            int pivotIdx = lo;
            int pivotVal = arr1[(hi + lo)/2];
            arr1[(hi + lo)/2] = arr1[hi];
            arr1[hi] = pivotVal;
            Object tempobj = arr2[(hi + lo)/2];
            arr2[(hi + lo)/2] = arr2[hi];
            arr2[hi] = tempobj;

            int tieBreaker = (Integer.MAX_VALUE == pivotVal) ? 0 : 1;

            for (int i = lo; i < hi; ++i) {
                if (arr1[i] < pivotVal + (i & tieBreaker)) {
                    int tempInt = arr1[i];
                    arr1[i] = arr1[pivotIdx];
                    arr1[pivotIdx] = tempInt;
                    Object tempobj1 = arr2[i];
                    arr2[i] = arr2[pivotIdx];
                    arr2[pivotIdx++] = tempobj1;
                }
            }

            arr1[hi] = arr1[pivotIdx];
            arr1[pivotIdx] = pivotVal;
            arr2[hi] = arr2[pivotIdx];
            arr2[pivotIdx] = tempobj;
            quickSortIntObjectPairs(arr1, arr2, lo, pivotIdx - 1);
            quickSortIntObjectPairs(arr1, arr2, 1 + pivotIdx, hi);
        }

    }

    /**
     * Same algorithm and result as quickSortIntPairs. Here i is the left-partition boundary, i1 is
     * the scan index and j holds the tie-breaker.
     */
    public static void quickSortIntKeyPayload(int[] keys, int[] payloads, int lo, int hi) {
        if (lo < hi) {
            int i = lo;
            int pivotKey = keys[(lo + hi)/2];
            keys[(lo + hi)/2] = keys[hi];
            keys[hi] = pivotKey;
            int pivotPayload = payloads[(hi + lo)/2];
            payloads[(hi + lo)/2] = payloads[hi];
            payloads[hi] = pivotPayload;
            int j = pivotKey == Integer.MAX_VALUE ? 0 : 1;

            for (int i1 = lo; i1 < hi ; ++i1) {
                if (keys[i1] < pivotKey + (i1 & j)) {
                    int temp = keys[i1];
                    keys[i1] = keys[i];
                    keys[i] = temp;
                    int payloadTemp = payloads[i1];
                    payloads[i1] = payloads[i];
                    payloads[i++] = payloadTemp;
                }
            }

            // The pivot and its payload go to i, and i is skipped by both recursive calls.
            keys[hi] = keys[i];
            keys[i] = pivotKey;
            payloads[hi] = payloads[i];
            payloads[i] = pivotPayload;
            quickSortIntKeyPayload(keys, payloads, lo, i - 1);
            quickSortIntKeyPayload(keys, payloads, 1 + i, hi);
        }

    }

    /**
     * Same result as quickSortIntObjectRange. The tie-breaker is written as != ... ? 1 : 0, which
     * gives the same values.
     */
    public static void quickSortIntObjectSpan(int[] keys, Object[] vals, int lo, int hi) {
        if (lo < hi) {
            int i = (lo + hi) / 2;
            int j = lo;
            int pivotKey = keys[i];
            keys[i] = keys[hi];
            keys[hi] = pivotKey;
            Object pivotVal = vals[i];
            vals[i] = vals[hi];
            vals[hi] = pivotVal;
            int tieBreaker = Integer.MAX_VALUE != pivotKey ? 1 : 0;
            for (i = lo ; i < hi ; ++i) {
                if (keys[i] < pivotKey + (i & tieBreaker)) {
                    int temp = keys[i];
                    keys[i] = keys[j];
                    keys[j] = temp;
                    Object tempv = vals[i];
                    vals[i] = vals[j];
                    vals[j++] = tempv;
                }
            }
            keys[hi] = keys[j];
            keys[j] = pivotKey;
            vals[hi] = vals[j];
            vals[j] = pivotVal;
            quickSortIntObjectSpan(keys, vals, lo, j - 1);
            quickSortIntObjectSpan(keys, vals, j + 1, hi);
        }

    }

    /**
     * Makes the same call as sortLongObjectArray.
     */
    public static void sortLongsWithObjects(long[] arr1, Object[] arr2) {
        quickSortLongsWithObjects(arr1, arr2, 0, arr1.length - 1);
    }

    /**
     * Makes the same call as sortLongObjectArray.
     */
    public static void sortLongObjectPairs(long[] arr1, Object[] arr2) {
        quickSortLongsWithObjects(arr1, arr2, 0, arr1.length - 1);
    }

    /**
     * Reads four consecutive int slots from stack.intStack and stores them into component fields.
     * After that it runs follow-up calls on the component and spec, some of them only under the
     * conditions below.
     */
    static final void applyFrameState(Component component, ComponentSpec spec, ScriptStack stack, int seedNth) {
        try {
            // stackPtr is first lowered by a constant, and the new value times a second constant
            // gives the base index. The reads use base, base+1, base+2 and base+3, and the first
            // slot is multiplied by a constant before it is stored in sizeZ.
            component.sizeZ = stack.intStack[(stack.stackPtr -= 854357988) * -638249911] * 560392429;
            // The second slot is multiplied by a constant and stored in wallKind.
            component.wallKind = stack.intStack[(stack.stackPtr * -638249911) + 1] * 2113339473;
            // The third slot is clamped to 0..5, so -2 becomes 0, 7 becomes 5 and 3 stays 3.
            int interactType = stack.intStack[(stack.stackPtr * -638249911) + 2];
            if(interactType < 0) {
                interactType = 0;
            } else if(interactType > 5) {
                interactType = 5;
            }

            // The fourth slot is clamped to 0..5 in the same way.
            int wallFlag = stack.intStack[(stack.stackPtr * -638249911) + 3];
            if(wallFlag < 0) {
                wallFlag = 0;
            } else if(wallFlag > 5) {
                wallFlag = 5;
            }

            // Both values are already within 0..5, so the byte casts leave them unchanged.
            component.interactType = (byte)interactType;
            component.wallFlag = (byte)wallFlag;
            // These calls run only after all four fields have been assigned.
            NetworkWriter.invalidateComponent(component, -2141893259);
            ModelLoader4.placeWidget(spec, component, -1718285225);
            // Layout runs only when category multiplied by the constant is zero.
            if(0 == -1959794305 * component.category) {
                Input.layoutComponent(spec, component, false, -1502881572);
            }

            // Runs only when shapeKey multiplied by the constant equals -1 and spec.copied is
            // false. The call receives componentId multiplied by a constant.
            if(-1 == 413723477 * component.shapeKey && !spec.copied) {
                NameMatcher.update(component.componentId * 987248831, -1819777836);
            }
        } catch (RuntimeException e) {
            // Any RuntimeException from the body, including an out-of-range stack index, is passed
            // to ExceptionReporter.wrap with a fixed label, and the result is thrown. stackPtr has
            // already been lowered by then.
            throw ExceptionReporter.wrap(e, new StringBuilder().append("vw.be(").append(')').toString());
        }

    }

    /**
     * Raises stackPtr by a constant and writes one value into intStack at the index derived from
     * the new pointer, minus one.
     */
    static final void pushFieldValue(ScriptStack stack, int seedNth) {
        try {
            // The value stored is stack.frameData.lastFree multiplied by a constant, and the
            // pointer update happens before the index is computed.
            stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = 1351368987 * stack.frameData.lastFree;
        } catch (RuntimeException e) {
            // Rethrows any RuntimeException through ExceptionReporter.wrap with a fixed label. The
            // pointer has already been raised if the write fails.
            throw ExceptionReporter.wrap(e, new StringBuilder().append("vw.aat(").append(')').toString());
        }
    }
}
