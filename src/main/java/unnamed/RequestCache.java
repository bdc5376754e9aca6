package unnamed;

/**
 * The interfaces' requests for files of one archive (RequestArchive.store): the debug console's
 * check asks it whether every group asked for has arrived.
 */
public class RequestCache implements ClientHook {
	final ResourceCache2 store;

	RequestCache(ResourceCache2 store) {
		this.store = store;
	}

	/** Whether every group asked for of the archive is held (none is missing or still loading). */
	boolean isReady(int dummy) {
		return this.store != null && this.store.isFullyLoaded(0);
	}

	/** isReady under the name the other console copy uses. */
	boolean perform(int dummy) {
		return this.isReady(dummy);
	}
}
