package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * An EventLogger table entry: holds its key weakly and is queued once the key is collected.
 * hash is the key's identity hash, read as hash * 44247181; next chains the bucket.
 */
public class WeakEntry extends WeakReference {
	public WeakEntry next;
	public int hash;
	Object value;

	WeakEntry(Object key, ReferenceQueue queue, int identityHash, Object value) {
		super(key, queue);
		this.hash = identityHash * 1794562629;
		this.value = value;
	}
}
