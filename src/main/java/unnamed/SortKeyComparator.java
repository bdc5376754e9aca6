/*
 * Supplies an ordering of ScriptRunner2 entries for an LruCache, which passes itself to the
 * constructor and is kept as owner. Several public entry points share the single comparison in
 * compareValuesChecked. Two script ops that push onto the int stack sit alongside.
 */
package unnamed;

import java.util.Comparator;

/**
 * Orders ScriptRunner2 objects by ascending lastAccess, and equal keys give 0. Because the Comparator
 * is raw, any other argument type fails with a ClassCastException, which compare wraps.
 */
class SortKeyComparator implements Comparator {

    final LruCache owner;

    /**
     * Both lastAccess values are multiplied by the same long constant and the products are
     * compared. compareValuesChecked repeats this logic but wraps failures.
     */
    int compareValues(ScriptRunner2 first, ScriptRunner2 second) {
        if(first.lastAccess * 3268065682989676047L > 3268065682989676047L * second.lastAccess) {
            return 1;
        } else if(3268065682989676047L * first.lastAccess < 3268065682989676047L * second.lastAccess) {
            return -1;
        } else {
            return 0;
        }
    }

    int compareValuesChecked(ScriptRunner2 first, ScriptRunner2 second, int dummy) {
        try {
            if(first.lastAccess * 3268065682989676047L > 3268065682989676047L * second.lastAccess) {
                return 1;
            } else if(3268065682989676047L * first.lastAccess < 3268065682989676047L * second.lastAccess) {
                return -1;
            } else {
                return 0;
            }
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrapException(exception, "on.y(" + ')');
        }
    }

    @Override
    public int compare(Object first, Object second) {
        try {
            return this.compareValuesChecked((ScriptRunner2)first, (ScriptRunner2)second, 2008257830);
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrapException(exception, "on.compare(" + ')');
        }
    }

    /**
     * Despite its name, this returns the same ascending result as compare, and so does
     * compareForward. Unlike compare, it lets a ClassCastException propagate unwrapped.
     */
    public int compareReversed(Object first, Object second) {
        return this.compareValuesChecked((ScriptRunner2)first, (ScriptRunner2)second, 2107466243);
    }

    /**
     * Both equals methods keep Object identity, so a comparator equals only itself.
     */
    public boolean equalsIdentity(Object other) {
        return super.equals(other);
    }

    public int compareForward(Object first, Object second) {
        return this.compareValuesChecked((ScriptRunner2)first, (ScriptRunner2)second, 1963577566);
    }

    @Override
    public boolean equals(Object other) {
        try {
            return super.equals(other);
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrapException(exception, "on.equals(" + ')');
        }
    }

    SortKeyComparator(LruCache cache) {
        this.owner = cache;
    }

    /**
     * Pushes client.privacyLevel, read through its scaling constant, onto the int stack.
     */
    static final void pushClientFlag(ScriptStack state, int dummy) {
        try {
            state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = client.privacyLevel * -1045291613;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrapException(exception, "on.vy(" + ')');
        }
    }

    /**
     * Pops one id and looks it up in ArchiveTable.cache. It then pushes that record's spriteId,
     * so the stack depth is unchanged.
     */
    static final void pushRecordField(ScriptStack state, int dummy) {
        try {
            // The id is popped first, so the spriteId pushed below lands in the slot the id
            // occupied.
            int id = state.intStack[(state.stackPtr -= 213589497) * -638249911];
            ObjectDefinition6 definition = ArchiveTable.cache.get(id, (byte)30);
            state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = definition.spriteId * -2042884675;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrapException(exception, "on.asn(" + ')');
        }
    }
}
