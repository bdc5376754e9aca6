package unnamed;

/**
 * A HashCache entry that holds its value strongly.
 */
public class HardCacheNode extends CacheNode {

	public HardCacheNode(Object value, int size) {
		super(size);
		this.value = value;
	}
}
