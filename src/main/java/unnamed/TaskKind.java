package unnamed;

/**
 * What a queued Task asks the render worker to do. The constants are compared by identity.
 */
public class TaskKind {

	/**
	 * Resets the renderer instead of submitting the task to it.
	 */
	public static final TaskKind CLEAR = new TaskKind();

	/**
	 * Rebuilds the region from the task's packet.
	 */
	public static final TaskKind REBUILD = new TaskKind();

	/**
	 * Rebuilds after a reconnect from the task's packet.
	 */
	public static final TaskKind RECONNECT = new TaskKind();

	TaskKind() {
	}
}
