/*
 * Groups terrain mesh arrays for heights, UVs, normals, colours and indices with tile and colour
 * counts; construction leaves every array null.
 */
package unnamed;

public class TerrainData {

	short[] uvC;
	byte tileFlags;
	short tileCount;
	short colorCount;
	short[] vertexY;
	short[] uvA;
	short[] normalX;
	short[] normalY;
	short[] uvB;
	short[] colorA;
	short[] colorB;
	int[] indexA;
	int[] indexB;
	short[] normalX_;

	TerrainData() {
		try {
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ar.<init>()");
		}
	}

}
