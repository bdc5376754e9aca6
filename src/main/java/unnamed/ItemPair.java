/*
 * Holds a pair of strings read from a Buffer and provides static script helpers for items,
 * components, effect ticking and coordinate packing. All three read methods take title first and
 * then label, so the buffer must hold them in that order. updateEffects ticks every active model,
 * moving finished ones out of the active set into a pooled ring buffer whose write index wraps by
 * a mask. packCoordinates folds x, y and a level into one int.
 */
package unnamed;

import java.util.Iterator;

public class ItemPair
{
    public String label;
    public String title;

    void readLabelAndTitle(Buffer snapshotBuffer)
    {
        title = snapshotBuffer.readString((byte) 32);
        label = snapshotBuffer.readString((byte) -13);
    }
    
    /**
     * Same as readLabelAndTitle, but any RuntimeException is wrapped with a location tag before it
     * is rethrown.
     */
    void readLabelAndTitleSafe(Buffer buff, byte arg)
    {
        try
        {
            title = buff.readString((byte) 23);
            label = buff.readString((byte) 2);
        }
        catch (RuntimeException e)
        {
            throw ClientErrors.wrap(e, "gp.y(" + ')');
        }
    }

    void readTitleAndLabel(Buffer buff)
    {
        title = buff.readString((byte) -110);
        label = buff.readString((byte) 19);
    }

    ItemPair()
    {
    }
    
    static final void pushNotedItemId(ScriptStack ss, int arg)
    {
        try
        {
            int global5_from_ds = ss.intStack[-638249911 * (ss.stackPtr -= 213589497)];
            ComponentDef arg2 = DefinitionCache.itemDefinitions.get(global5_from_ds, -1058428048);
            // Pushes transformVarbitB only when transformVarbitA is -1 and B is not negative;
            // otherwise the original id is pushed back unchanged.
            if ((708568309 * arg2.transformVarbitA == -1) & 224986661 * arg2.transformVarbitB >= 0) {
                ss.intStack[(ss.stackPtr += 213589497) * -638249911 - 1] = 224986661 * arg2.transformVarbitB;
            } else {
                ss.intStack[(ss.stackPtr += 213589497) * -638249911 - 1] = global5_from_ds;
            }
        }
        catch (RuntimeException e)
        {
            throw ClientErrors.wrap(e, "gp.adp(" + ')');
        }
    }

    static final void pushItemCost(ScriptStack ss, byte arg)
    {
        try
        {
            Component global5_from_ds = Bits.lookupComponent(ss.intStack[-638249911 * (ss.stackPtr -= 213589497)], 483656497);
            // Pops a component id and pushes that component's cqValue back in its place.
            ss.intStack[(ss.stackPtr += 213589497) * -638249911 - 1] = global5_from_ds.cqValue * -2064117471;
        }
        catch (RuntimeException e)
        {
            throw ClientErrors.wrap(e, "gp.sj(" + ')');
        }
    }

    public static void updateEffects(GraphicsContext graphicsContext, long timeDelta)
    {
        try
        {
            // Saves the last frame's count before resetting it to zero for this pass.
            ClientState.previousCount = -599822315 * ClientState.count;
            ClientState.count = 0;
            Clock.currentTimeAdjusted((byte) 10);
            Iterator effectIt = ClientState.activeModels.iterator();

            while(effectIt.hasNext())
            {
                AnimationModel effect = (AnimationModel) effectIt.next();
                // A model whose tickNodes returns false is done: it is removed through the
                // iterator, which avoids a concurrent modification, and stored in the pool.
                if(! effect.tickNodes(graphicsContext, timeDelta))
                {
                    effectIt.remove();
                    EffectBuffer.entries[1025742137 * ClientState.poolWriteIndex] = effect;
                    // Advances the write index and masks it by poolSizeBits, so it wraps around
                    // and overwrites the oldest pool entry.
                    ClientState.poolWriteIndex = -62469879 * (1025742137 * ClientState.poolWriteIndex + 1 & ScriptOps.smallMasks[-499874469 * ClientState.poolSizeBits]);
                }
            }
        }
        catch (RuntimeException e)
        {
            throw ClientErrors.wrap(e, "gp.s(" + ')');
        }

    }
    
    public static final int packCoordinates(int x, int y, int level, byte arg)
    {
        try
        {
            // Higher levels shrink y more, from 1 bit (above 179) up to 4 bits (above 243). For
            // example, with x=200, y=640 and level=200: y becomes 160; 50<<10=51200; 5<<7=640;
            // 100; total 51940.
            if(level > 243)
            {
                y >>= 4;
            }
            else if(level > 217)
            {
                y >>= 3;
            }
            else if(level > 192)
            {
                y >>= 2;
            }
            else if(level > 179)
            {
                y >>= 1;
            }

            return (level >> 1) + (((x & 0xFF) >> 2 << 10) + (y >> 5 << 7));
        }
        catch (RuntimeException e)
        {
            throw ClientErrors.wrap(e, "gp.l(" + ')');
        }
    }
}
