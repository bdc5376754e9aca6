/*
 * Mutable data node on a LinkedNode with public layout fields, a dirty flag and two constants, and
 * no behavior of its own.
 */
package unnamed;

public class GridCell extends LinkedNode {
    public int width;
    public int height;
    public int depth;
    public int baseOffset;
    public int stride;
    public int count;
    public boolean dirty;
    public short flags;
    public static final int SHIFT = 12;
    public static final int MASK = 8191;

    GridCell() {
    }
}
