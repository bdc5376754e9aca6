/*
 * Defines eighteen shared SizeMode instances, each built once in the static block from a sort
 * order and an id. The five accessors getIndex, getId, getIdFor, getCount and getId(int) all
 * return the stored code times the same multiplier, so they agree for any instance. Two static
 * helpers act on a ScriptStack: one pops a component hash and runs a handler for it, the other
 * ignores its arguments and calls the logout routine.
 */
package unnamed;

public class SizeMode implements Ordered {

	/**
	 * Stored as the sort order times a constant; nothing in this class reads it back.
	 */
	final int     sortOrder;
	static final SizeMode DEFAULT;
	static final SizeMode SIZE_SMALL;
	static final SizeMode SIZE_MEDIUM;
	static final SizeMode SIZE_LARGE;
	static final SizeMode SIZE_XLARGE;
	static final SizeMode SIZE_HUGE;
	static final SizeMode SIZE_TINY;
	static final SizeMode SIZE_NARROW;
	static final SizeMode SIZE_WIDE;
	static final SizeMode SIZE_COMPACT;
	static final SizeMode SIZE_AUTO;
	static final SizeMode SIZE_STRETCH;
	static final SizeMode SIZE_FIT;
	static final SizeMode SIZE_SHRINK;
	static final SizeMode SIZE_GROW;
	static final SizeMode SIZE_BROAD;
	static final SizeMode SIZE_FULL;
	static final SizeMode SIZE_ZERO;
	final int           code;

	static {
		// Sort orders 0 to 17 each occur once, and ids run 100 to 117 in the order of this block;
		// WIDE takes 107 before NARROW's 108, so ids do not follow the field declaration order.
		DEFAULT = new SizeMode(17, 100);
		SIZE_SMALL = new SizeMode(4, 101);
		SIZE_MEDIUM = new SizeMode(12, 102);
		SIZE_LARGE = new SizeMode(2, 103);
		SIZE_XLARGE = new SizeMode(10, 104);
		SIZE_HUGE = new SizeMode(13, 105);
		SIZE_TINY = new SizeMode(7, 106);
		SIZE_WIDE = new SizeMode(8, 107);
		SIZE_NARROW = new SizeMode(1, 108);
		SIZE_ZERO = new SizeMode(0, 109);
		SIZE_COMPACT = new SizeMode(3, 110);
		SIZE_BROAD = new SizeMode(5, 111);
		SIZE_FULL = new SizeMode(9, 112);
		SIZE_FIT = new SizeMode(14, 113);
		SIZE_AUTO = new SizeMode(16, 114);
		SIZE_STRETCH = new SizeMode(11, 115);
		SIZE_GROW = new SizeMode(15, 116);
		SIZE_SHRINK = new SizeMode(6, 117);
	}

	@Override
	public int getIndex() {
		// Reads code through a fixed multiplier; getId, getIdFor and getCount use the same one, so
		// all return the same number.
		return code * -1004189217;
	}

	@Override
	public int getId() {
		return code * -1004189217;
	}

	@Override
	public int getIdFor(int i) {
		// The argument is ignored; a RuntimeException is rethrown wrapped with a fixed tag naming
		// this method.
		try {
			return code * -1004189217;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, new StringBuilder().append("zj.s(").append(')').toString());
		}
	}

	SizeMode(int order, int id) {
		try {
			// Both arguments are kept only in scaled form, so compare instances through the
			// accessors, never by reading these fields directly.
			sortOrder = order * 1797584059;
			code = id * 2143400479;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, new StringBuilder().append("zj.<init>(").append(')').toString());
		}
	}

	@Override
	public int getCount() {
		return code * -1004189217;
	}

	static final void resetFlag(ScriptStack state, byte flag) {
		try {
			// Both parameters are ignored; the call always forwards to the logout routine with
			// false.
			MapUpdater.logout(false, -2046347183);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, new StringBuilder().append("zj.amh(").append(')').toString());
		}
	}

	static final void invokeScript(ScriptStack state, int i) {
		try {
			// Pops one int. Its high 16 bits select the group cache entry, while getDef gets the
			// whole hash; for example, hash 0x00050003 uses groupCache[5].
			int hash = state.intStack[(state.stackPtr -= 213589497) * -638249911];
			ScriptDispatcher2.runHandler(Component.getDef(hash), Component.groupCache[hash >> 16], true, 0, state, (byte) -48);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, new StringBuilder().append("zj.ht(").append(')').toString());
		}
	}

	/** The id (Identifiable), as getIdFor gives it. */
	@Override
	public int getId(int dummy) {
		return getIdFor(dummy);
	}
}
