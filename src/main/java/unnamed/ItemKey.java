/*
 * Holds seven integer fields, each stored scaled by a constant in the constructor, and compares
 * two keys field by field through three equivalent equality methods. Static helpers sit alongside.
 * One asks a ResultProvider to measure a context key. One returns a collision object to a shared,
 * bounded stack under a lock. Three work on a ScriptStack: one replaces the top value with a match
 * flag, one pops a value into a UI handler, and one passes a chosen frame's component and spec to
 * a setter. Each try block hands a RuntimeException to ErrorReporter.wrap with a short label and
 * throws what that returns.
 */
package unnamed;

public class ItemKey {

    /**
     * Like every field here, this holds the constructor argument multiplied by a constant, not the
     * raw value; the no-argument constructor leaves all seven at zero.
     */
    public int major;

    public int minor;

    public int rank;

    public int tier;

    /**
     * Package-private, unlike the other six fields.
     */
    int variant;

    public int level;

    public int stamp;

    public boolean matches(ItemKey other, int unused) {
        try {
            // Both sides of each test are multiplied by the same odd constant, and multiplying by
            // an odd number never maps two different ints to one value, so this is plain
            // field-by-field equality of the stored values.
            return other.major * -1947857629 == -1947857629 * this.major && other.minor * 602498113 == 602498113 * this.minor && 1885710937 * this.rank == other.rank * 1885710937 && this.variant * 1307983063 == other.variant * 1307983063 && other.tier * 533006587 == this.tier * 533006587 && -698121601 * this.level == other.level * -698121601 && 1317328115 * other.stamp == 1317328115 * this.stamp;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("ds.y(").append(')').toString());
        }
    }

    /**
     * Parameters come in the order major, minor, rank, variant, tier, level, stamp, which differs
     * from the field declaration order.
     */
    public ItemKey(int major, int minor, int rank, int variant, int tier, int level, int stamp) {
        try {
            this.major = major * -501839221;
            this.minor = minor * -1307268159;
            this.rank = rank * -1957757463;
            this.variant = variant * 1390180071;
            this.tier = tier * -1073495501;
            this.level = level * 947273087;
            this.stamp = stamp * 1207723067;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("ds.<init>(").append(')').toString());
        }
    }

    public ItemKey() {
    }

    public boolean sameAs(ItemKey other) {
        // Same test as matches, without the try block.
        return other.major * -1947857629 == -1947857629 * this.major && other.minor * 602498113 == 602498113 * this.minor && 1885710937 * this.rank == other.rank * 1885710937 && this.variant * 1307983063 == other.variant * 1307983063 && other.tier * 533006587 == this.tier * 533006587 && -698121601 * this.level == other.level * -698121601 && 1317328115 * other.stamp == 1317328115 * this.stamp;
    }

    public boolean equalTo(ItemKey other) {
        // Same result as sameAs; only the operand order inside each comparison differs.
        return other.major * -1947857629 == this.major * -1947857629 && other.minor * 602498113 == this.minor * 602498113 && this.rank * 1885710937 == other.rank * 1885710937 && this.variant * 1307983063 == other.variant * 1307983063 && other.tier * 533006587 == this.tier * 533006587 && this.level * -698121601 == other.level * -698121601 && 1317328115 * other.stamp == 1317328115 * this.stamp;
    }

    static int resolveIndex(Context context, ResultProvider provider, byte unused) {
        try {
            // Builds a key from the context and returns what the provider measures for it against
            // ScriptDispatcher2.iconSprites.
            return provider.measure(Util.keyFor(context, 392167916), ScriptDispatcher2.iconSprites, -1214986264);
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("ds.bi(").append(')').toString());
        }
    }

    // Returns the object to the shared pool, which holds at most 200 entries.
    static void recycleObject(CollisionPool pooled, int unused) {
        try {
            // The map reference is dropped before pooling, so a pooled object does not keep its
            // old map reachable.
            pooled.collisionMap = null;
            // The size check and the push run under one lock, so concurrent callers cannot both
            // pass the check and grow the pool past its limit.
            synchronized (CollisionPool.pool) {
                if (CollisionPool.pool.size() < 200) {
                    CollisionPool.pool.push(pooled);
                }
            }
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("ds.s(").append(')').toString());
        }
    }

    static void compareOp(ScriptStack stack, int unused) {
        try {
            // The top slot, at the stored pointer scaled back minus one, is replaced by 1 or 0
            // from the match test, and the pointer is left unchanged.
            stack.intStack[stack.stackPtr * -638249911 - 1] = IndexRange.entryTable.getEntry(stack.intStack[stack.stackPtr * -638249911 - 1], (byte) 2).matches(ObjectNodePool.cacheRef, -651655995) ? 1 : 0;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("ds.p(").append(')').toString());
        }
    }

    static final void runPopOp(ScriptStack stack, byte unused) {
        try {
            // The pointer is lowered before the read, so the value passed on is at the new pointer
            // position.
            stack.stackPtr -= 213589497;
            UiHelper.process(stack.intStack[stack.stackPtr * -638249911], -923824997);
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("ds.ahs(").append(')').toString());
        }
    }

    static final void opRenderFrame(ScriptStack stack, byte unused) {
        try {
            // flagBool selects secondaryData; otherwise primaryData is used.
            StackFrame frame = stack.flagBool ? stack.secondaryData : stack.primaryData;
            EventFlags.executeSetValue(frame.component, frame.spec, stack, -849349742);
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("ds.fy(").append(')').toString());
        }
    }
}
