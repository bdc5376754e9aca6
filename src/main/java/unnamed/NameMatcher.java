package unnamed;

/**
 * Holds a definition cache built while the game starts.
 */
public class NameMatcher extends InitTasks {

	/**
	 * Scene step kind 22. The scene file is this client's own and nothing beside this decoder reads
	 * or writes it, so nothing shows this kind's fields or work: it reads none and changes nothing.
	 */
	NameMatcher(Buffer buffer) {
		super(buffer);
	}


	/** Built by GameFlow from the definition archive and cleared with the other caches. */
	static ResourceCache3 cache;

	/**
	 * The same loader as cache, under the names the composite model builders use (the model
	 * parts of ModelCache3.buildModelChecked and the components' composites); set with it.
	 */
	static ResourceCache3 modelContext;
	static ResourceCache3 spriteArchive;

	/** Login option bits; bit 0 goes in the login block after the detail byte. Read as flags * 120275191. */
	static int flags;

	/** SessionStarter.start under the name the saved-session login uses. */
	static boolean startSession(boolean resume, boolean fromSaved, String name, String password, long token) {
		return SessionStarter.start(resume, fromSaved, name, password, token);
	}

	/** Marks the component changed, as PooledAgr.dispatchEvent does (kind 3 entry, released after 500 ms). */
	static void update(int componentId, int dummy) {
		PooledAgr.dispatchEvent(componentId, dummy);
	}
}
