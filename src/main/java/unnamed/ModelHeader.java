/*
 * Holds a count, an index array, a byte array and four type codes; the constructor narrows each
 * type int to a byte, so 200 is stored as -56.
 */
package unnamed;

public class ModelHeader {

    byte typeS;
    int count;
    byte typeK;
    byte typeD;
    byte typeY;
    int[] indices;
    byte[] data;

    ModelHeader(int typeY, int typeS, int count, int typeK, int typeD, int[] indices, byte[] data) {
        this.typeY = (byte) typeY;
        this.typeS = (byte) typeS;
        this.count = count;
        this.typeK = (byte) typeK;
        this.typeD = (byte) typeD;
        this.indices = indices;
        this.data = data;
    }
}
