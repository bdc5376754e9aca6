package unnamed;

/**
 * The view of the scripted scene playing now; cleared when the scene ends (ArchiveLoader).
 */
final class SceneView {

	private SceneView() {
	}

	/** Only written (null) so far, nothing tells its type. */
	static Object current;
}
