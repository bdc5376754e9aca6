package unnamed;

/**
 * Vertical placement, the counterpart of WidgetKind on the other axis. START, CENTER and END are
 * compared by identity.
 */
public class ValueType extends WidgetProfile {

	static final ValueType START = new ValueType();

	static final ValueType CENTER = new ValueType();

	static final ValueType END = new ValueType();

	ValueType() {
	}

	/**
	 * space is the larger of the screen height and available. For space 600 and size 200, END
	 * gives 400 and CENTER 200. Any other instance gives 0, and odd remainders round toward zero.
	 */
	public int align(int size, int available, int dummy) {
		int space = ScreenMetrics.height * 626229573 > available ? ScreenMetrics.height * 626229573 : available;
		return this == START ? 0 : (END == this ? space - size : (CENTER == this ? (space - size) / 2 : 0));
	}

	/** Same as align; LayoutConfig's callers name it scale. */
	public int scale(int size, int available, int dummy) {
		return align(size, available, dummy);
	}

	/** Same as align; LayoutConfig's callers name it computeOffset. */
	public int computeOffset(int size, int available, int dummy) {
		return align(size, available, dummy);
	}
}
