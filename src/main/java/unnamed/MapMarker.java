package unnamed;

/**
 * A marker on the minimap at a world tile. packedPosition holds the plane in bits 28-29, y in
 * bits 14-27 and x in the low 14 bits; it is kept encoded, read it as
 * packedPosition * 7270181650415791801L.
 */
public class MapMarker extends Resource {

	long packedPosition;

	MapMarker(int plane, int x, int y) {
		this.packedPosition = ((long) (plane & 3) << 28 | (long) (y & 0x3fff) << 14 | (long) (x & 0x3fff))
				* -5345624611190540407L;
	}

	/**
	 * Puts the walk destination flag at local tile x, y (the flag the minimap draws and clears
	 * when the player arrives), and turns off the camera's smoothing toward it.
	 */
	static void set(int x, int y, int ignored) {
		SceneRenderer.cameraX = x * 540018819;
		SceneRenderer.cameraY = -1453681537 * y;
		SceneRenderer.cameraSmoothing = false;
	}
}
