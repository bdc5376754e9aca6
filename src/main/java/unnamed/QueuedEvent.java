package unnamed;

/**
 * The cached object of one kind and id (CacheLocation.getCached) seen as an event to send:
 * dispatch recycles it after its delay, as CachedObject.invokeKind12 does for kind 12.
 */
public class QueuedEvent {
	final CachedObject object;

	QueuedEvent(CachedObject object) {
		this.object = object;
	}

	static QueuedEvent of(int kind, long id) {
		return new QueuedEvent(CacheLocation.getCached(kind, id));
	}

	void dispatch(int dummy) {
		object.recycleAfterDelay((byte) dummy);
	}
}
