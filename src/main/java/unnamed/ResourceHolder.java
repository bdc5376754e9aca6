package unnamed;

/**
 * The state of the session's connection attempt, kept in SessionManager.state; IDLE when no
 * attempt runs. It also holds two shared objects: anchor, whose class loader finds the client's
 * bundled resources, and handle, the object whose members MusicPlayer calls by name.
 */
public class ResourceHolder {

	public static final ResourceHolder IDLE = new ResourceHolder();
	public static final Object anchor = IDLE;
	public static Object handle;
}
