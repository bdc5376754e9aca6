/*
 * Plain holder for an origin, a size, flags and a source id; sourceId starts at -1 and the other
 * fields start at zero.
 */
package unnamed;

public class PlacementData {

	byte flags;

	short originX;

	short originY;

	short originZ;

	int sourceId;

	short width;

	short height;

	PlacementData() {
		try {
			sourceId = -1;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, "ba.<init>(" + ')');
		}
	}
}
