/*
 * Pairs a name with a world number and the adjusted clock time, in whole seconds, at creation.
 */
package unnamed;

public class TimedName extends Resource {

	short world;
	String name;
	int timestamp;

	TimedName(String name, int sizeParam) {
		try {
			timestamp = (int) (Clock.currentTimeAdjusted((byte) 58) / 1000L) * 307453065;
			this.name = name;
			// Narrowed to a short, so values outside its range wrap.
			world = (short) sizeParam;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrapException(exception, "agd.<init>(" + ')');
		}
	}

	/** Takes the record out of its list. */
	void remove(int unused) {
		unlink(unused);
	}
}
