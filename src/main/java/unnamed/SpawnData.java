/*
 * Holds one spawn's rotation, origin, size, plane, height, world position and flags, with flags
 * set to zero on construction.
 */
package unnamed;

public class SpawnData {

	int		rotation;
	short		originX;
	short		width;
	short		depth;
	short		originY;
	byte		plane;
	int		flags;
	int		baseHeight;
	int		worldX;
	int		worldZ;
	short		depthOffset;

	SpawnData() {
		try {
			this.flags = 0;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aq.<init>()");
		}
	}

}
