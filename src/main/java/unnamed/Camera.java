package unnamed;

/**
 * Statics of the world map's camera (the view FlagSet pans and zooms), and the 64-bit name hash
 * GcMonitor's variants use.
 */
public class Camera {

	/**
	 * A new map area is shown: the pan in progress (FlagSet.targetX, targetY) is cancelled and the
	 * zoom stops where it is heading.
	 */
	static void resetArea(int dummy) {
		FlagSet.targetX = -1237868897;
		FlagSet.targetY = 55646673;
		FlagSet.targetPending = false;
		FlagSet.zoom = FlagSet.targetZoom;
	}

	/** A 64-bit FNV-1a hash of name's chars, started from seed, so each seed gives other hashes. */
	static long hashCore(String name, int seed) {
		long hash = 0xcbf29ce484222325L ^ seed;
		for (int i = 0; i < name.length(); i++) {
			hash ^= name.charAt(i);
			hash *= 0x100000001b3L;
		}
		return hash;
	}

	/**
	 * The world map's per-tick update (FlagSet.tickMap: zoom easing, panning, marker timers, and
	 * the menu options of the marker under the mouse), run from the main loop while a map area is
	 * shown.
	 */
	static void update(int dummy) {
		if (FlagSet.currentArea != null)
			FlagSet.tickMap(TileSprite.sharedCache.getMouseX(0), TileSprite.sharedCache.getMouseY(0));
	}
}
