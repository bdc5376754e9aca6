package unnamed;

/**
 * A change to a scripted camera's scene refused in its current state; LogoutException is the
 * kind the camera's setters throw.
 */
public class SceneException extends Exception {

	public SceneException() {
	}
}
