/*
 * Reads a spawn slot, a handler index and an argument once from a Buffer, then runs the same call
 * from any of four perform methods. The fields are final, so repeated performs reuse the same
 * slot, handler and argument.
 */
package unnamed;

/**
 * Calls handler typeIndex from NetworkWriter.elements on the spawn at slot, passing argValue. The
 * four perform methods differ only in the last argument.
 */
public class ObjectCommand extends RenderFlags {

    final int typeIndex;
    final int argValue;
    final int slot;

    @Override
    public void performThird() {
        NpcSpawn spawn = RenderConstants.spawns[slot * 1727431009];
        NetworkWriter.elements[-539423707 * typeIndex].apply(spawn, -2016770895 * argValue, (byte) -101);
    }

    @Override
    public void performSecond() {
        NpcSpawn spawn = RenderConstants.spawns[slot * 1727431009];
        NetworkWriter.elements[-539423707 * typeIndex].apply(spawn, -2016770895 * argValue, (byte) -1);
    }

    ObjectCommand(Buffer buffer) {
        super(buffer);
        try {
            // After the RenderFlags part, the slot and handler index are unsigned shorts and the
            // argument is a single unsigned byte, 0 to 255 before scaling.
            slot = buffer.readUnsignedShort(772096135) * 2070012577;
            typeIndex = buffer.readUnsignedShort(1691613378) * -2059915347;
            argValue = buffer.readUnsignedByte(275397242) * 2008892497;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "adw.<init>(" + ')');
        }
    }

    @Override
    public void performFirst(int padding) {
        try {
            NpcSpawn spawn = RenderConstants.spawns[slot * 1727431009];
            // A bad slot or handler index throws a RuntimeException, which is rethrown through
            // ExceptionWrapper with this method's tag.
            NetworkWriter.elements[-539423707 * typeIndex].apply(spawn, -2016770895 * argValue, (byte) -126);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "adw.s(" + ')');
        }
    }

    @Override
    public void performFourth() {
        NpcSpawn spawn = RenderConstants.spawns[slot * 1727431009];
        NetworkWriter.elements[-539423707 * typeIndex].apply(spawn, -2016770895 * argValue, (byte) -104);
    }

    static EventDispatcher getCachedById(int id, boolean flag, int padding) {
        try {
            // the flag is carried in the sign bit of the cache key
            return (EventDispatcher) EventDispatcher.cache.get(id | (flag ? Integer.MIN_VALUE : 0));
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "adw.u(" + ')');
        }
    }
}
