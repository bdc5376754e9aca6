package unnamed;

/**
 * Thrown where a camera or session change is refused in the current state.
 */
public class LogoutException extends SceneException {
	public LogoutException() {
	}
}
