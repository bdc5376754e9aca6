/*
 * Holds an AnimSequence owner fixed at construction, plus public key, value, offset and matrix
 * arrays stored as passed, without copying.
 */
package unnamed;

public class Snapshot {

    public float[][] matrices;

    public int[] keys;

    public int[] values;

    final AnimSequence owner;

    public int[] offsets;

    Snapshot(AnimSequence owner, int[] keys, int[] values, int[] offsets, float[][] matrices) {
        this.owner = owner;
        this.keys = keys;
        this.values = values;
        this.offsets = offsets;
        this.matrices = matrices;
    }
}
