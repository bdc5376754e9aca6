package unnamed;

import java.awt.GraphicsEnvironment;

/**
 * Holds the CameraState (the index of archive slots fetched from the file server) that GameFlow
 * builds while the game loads and drops when loading starts over; it also opens the archive
 * caches (ScriptHandlers.openArchive). Also whether the screen can be taken over for full-screen
 * play, under the two names its callers use.
 */
public class Settings {
	public static CameraState cameraState;

	/**
	 * True when the default screen supports full-screen windows: only then are the display modes
	 * listed and full-screen requests made. False without a display (headless).
	 */
	static final boolean displayModesAvailable = fullScreenSupported();

	/** displayModesAvailable under the name the full-screen request ops test. */
	static final boolean enabled = displayModesAvailable;

	private static boolean fullScreenSupported() {
		try {
			return !GraphicsEnvironment.isHeadless()
					&& GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().isFullScreenSupported();
		} catch (RuntimeException e) {
			return false;
		}
	}
}
