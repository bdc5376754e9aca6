/*
 * Reads a spawn slot, a base value and a count. On any perform method it either routes the slot's
 * actor through a four-entry array or plays a single animation on it, depending on whether the
 * count is zero. Every readiness check reports whether the sequence store entry for the base value
 * is ready. The four perform bodies are identical apart from a constant argument.
 */
package unnamed;

import java.util.Arrays;

public class TargetedAction extends RenderFlags {

    /**
     * Holds four entries, each set to the base value's term by the constructor.
     */
    final int[] targetArray;
    final int targetCount;
    final int slot;
    final int targetBase;
    public static VarSet sharedLoader;

    @Override
    public void performThird() {
        Actor actor = RenderConstants.spawns[1074506619 * slot].getActor((byte) -71);
        // A zero count sends the filled array to applyRouteOp. Any other count plays one
        // animation, passing the base value, a 0 and the count as single-element arrays.
        if (-1481038957 * targetCount == 0) {
            MapEntryOp.applyRouteOp(actor, targetArray, 0, false, 1864763752);
        } else {
            ActorAnimations.play(actor, new int[] { targetBase * -2022534235 }, new int[] { 0 }, new int[] { targetCount * -1481038957 }, 817721637);
        }
    }

    @Override
    public void performFirst(int padding) {
        try {
            Actor actor = RenderConstants.spawns[1074506619 * slot].getActor((byte) -34);
            if (-1481038957 * targetCount == 0) {
                MapEntryOp.applyRouteOp(actor, targetArray, 0, false, 1857006398);
            } else {
                ActorAnimations.play(actor, new int[] { targetBase * -2022534235 }, new int[] { 0 }, new int[] { targetCount * -1481038957 }, -541110310);
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "adv.s(" + ')');
        }
    }

    @Override
    boolean isBlocked(int padding) {
        try {
            return Actor.sequenceStore.lookup(targetBase * -2022534235, -1743160390).isReady(822499198);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "adv.k(" + ')');
        }
    }

    @Override
    public void performSecond() {
        Actor actor = RenderConstants.spawns[1074506619 * slot].getActor((byte) -65);
        if (-1481038957 * targetCount == 0) {
            MapEntryOp.applyRouteOp(actor, targetArray, 0, false, 1918158804);
        } else {
            ActorAnimations.play(actor, new int[] { targetBase * -2022534235 }, new int[] { 0 }, new int[] { targetCount * -1481038957 }, -1106755597);
        }
    }

    @Override
    boolean isAvailable() {
        return Actor.sequenceStore.lookup(targetBase * -2022534235, -2008253525).isReady(822499198);
    }

    @Override
    public void performFourth() {
        Actor actor = RenderConstants.spawns[1074506619 * slot].getActor((byte) -86);
        if (-1481038957 * targetCount == 0) {
            MapEntryOp.applyRouteOp(actor, targetArray, 0, false, 1987345966);
        } else {
            ActorAnimations.play(actor, new int[] { targetBase * -2022534235 }, new int[] { 0 }, new int[] { targetCount * -1481038957 }, 1928957917);
        }
    }

    @Override
    boolean isEnabled() {
        return Actor.sequenceStore.lookup(targetBase * -2022534235, 270886414).isReady(822499198);
    }

    TargetedAction(Buffer buffer) {
        super(buffer);
        try {
            slot = buffer.readUnsignedShort(-489363600) * -1519813709;
            // The array is sized before targetBase is read and filled only afterwards, so every
            // entry holds the base value; the count is read last.
            targetArray = new int[4];
            targetBase = buffer.readBigSmart((byte) -74) * -1879172051;
            Arrays.fill(targetArray, 0, targetArray.length, targetBase * -2022534235);
            // targetCount is a full int, so any non-zero value, negative ones included, selects
            // the animation path.
            targetCount = buffer.readInt((short) 255) * -995069285;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "adv.<init>(" + ')');
        }
    }

    @Override
    boolean isVisible() {
        return Actor.sequenceStore.lookup(targetBase * -2022534235, 1565254895).isReady(822499198);
    }
}
