package unnamed;

/**
 * Vertical placement as layouts and overlays hold it: ValueType's START, CENTER and END are the
 * instances, indexed in that order by the byte the decoders read (see WidgetProfileTable).
 */
public abstract class WidgetProfile {

	/** The offset of size in the available height; see ValueType.align. */
	public abstract int align(int size, int available, int dummy);

	/** Same as align. */
	public int resolve(int size, int available, int dummy) {
		return this.align(size, available, dummy);
	}

	/** Same as align. */
	public int getY(int size, int available, int dummy) {
		return this.align(size, available, dummy);
	}

	/** Same as align. */
	public int alignY(int size, int available, int dummy) {
		return this.align(size, available, dummy);
	}
}
