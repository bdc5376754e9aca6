package unnamed;

import java.lang.ref.SoftReference;

/**
 * A HashCache entry that holds its value only softly, so the collector may reclaim it.
 */
public class SoftCacheNode extends CacheNode {
	SoftReference reference;

	public SoftCacheNode(Object value, int size) {
		super(size);
		this.reference = new SoftReference(value);
	}

	@Override
	public Object getValue(int unused) {
		return this.reference.get();
	}

	@Override
	public boolean isSoft(int unused) {
		return true;
	}
}
