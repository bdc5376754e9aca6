/*
 * Holds vertex X and Y coordinate arrays, byte colours and short face indices; all start null.
 */
package unnamed;

public class VertexData {

	byte[] colors;
	short[] vertexX;
	short[] vertexY;
	short[] faceIndices;

	VertexData() {
		try {
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "cd.<init>(" + ')');
		}
	}
}
