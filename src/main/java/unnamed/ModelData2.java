/*
 * Plain holder for model geometry: vertex coordinate and colour arrays, three face index arrays,
 * texture ids and a texture mode; the constructor sets nothing.
 */
package unnamed;

public class ModelData2 {

	int[] vertexColors;

	short vertexCount;

	short faceCount;

	short[] faceA;

	short[] faceB;

	short[] faceC;

	byte textureMode;

	int[] textureIds;

	short[] vertexX;

	short[] vertexY;

	short[] vertexZ;

	ModelData2() {
		try {
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, "bb.<init>(" + ')');
		}
	}
}
