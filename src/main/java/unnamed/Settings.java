package unnamed;

/**
 * Holds the CameraState (the index of archive slots fetched from the file server) that GameFlow
 * builds while the game loads and drops when loading starts over.
 */
public class Settings {
	public static CameraState cameraState;
}
