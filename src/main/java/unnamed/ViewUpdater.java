package unnamed;

/**
 * Keeps the world map's view inside the map after its camera centre or zoom changes.
 */
final class ViewUpdater {

	/** Clamps the map camera to the region; any clamp also cancels the pan target. */
	static void refreshView(int unused) {
		FlagSet.clampCameraA();
	}
}
