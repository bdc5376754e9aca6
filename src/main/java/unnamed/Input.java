package unnamed;

/**
 * Interface groups let go of when a sub-interface closes (GzipInflater.propagateChildren).
 */
final class Input {

	private Input() {
	}

	/** Unloads the closed interface's group (ReflectionCache.unload), so it is read again when reopened. */
	static void closeGroup(int group, int dummy) {
		ReflectionCache.unload(group, dummy);
	}
}
