package unnamed;

/** The camera focus as the game-state reset sets it for the orbiting camera types. */
public class OriginUpdater {

	/**
	 * Puts the camera focus (CameraFocus.focusX, CameraTarget.focusY) straight on the local player
	 * plus the camera offsets, as ColorChannels.smoothCamera does when the focus is too far to glide.
	 */
	static void recalculate(byte dummy) {
		Bounds bounds = Globals.localPlayer.getTransform().bounds;
		int targetX = 389031739 * client.cameraOffsetX + (int) bounds.x;
		int targetY = -146176727 * client.cameraOffsetY + (int) bounds.y;
		CameraFocus.focusX = 980055781 * targetX;
		CameraTarget.focusY = -392749181 * targetY;
	}
}
