/*
 * A linkable node holding an index and a priority, each stored multiplied by a fixed constant.
 */
package unnamed;

public class IndexedValue extends LinkedNode2 {
	int priority;
	public int index;

	IndexedValue(int index, int priority) {
		try {
			this.index = index * 1638676025;
			this.priority = priority * 1034626529;
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrap(exception, "agz.<init>(" + ')');
		}
	}
}
