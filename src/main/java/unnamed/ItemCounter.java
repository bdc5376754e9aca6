/*
 * Wraps an AnimatedEntity as a Resource and offers a static count. countMatching looks up an
 * EventDispatcher for an owner. For each slot with a non-negative id whose item definition's scale
 * field equals the wanted category, it adds the amount that Scheduler.amountAt reports for that
 * slot.
 */
package unnamed;

public class ItemCounter extends Resource {

    AnimatedEntity source;

    public ItemCounter(AnimatedEntity source) {
        try {
            this.source = source;
        } catch (RuntimeException ex) {
            throw ExceptionWrapper.wrapException(ex, "ams.<init>(" + ')');
        }
    }

    /** Takes this tile graphic's record out of client.tileGraphics (SpellEffect, on a graphic id of -1). */
    void clear(int dummy) {
        this.resetLinks(dummy);
    }

    public static int countMatching(int ownerId, int wantedCategory, boolean flag, int dummy) {
        try {
            int total                  = 0;
            EventDispatcher dispatcher = ObjectCommand.getCachedById(ownerId, flag, -1831081055);
            // An owner with no dispatcher gives a total of 0 rather than an error.
            if (dispatcher == null) {
                return 0;
            } else {
                // sum the amounts of all filled slots whose entry has the wanted category
                for (int slot = 0; slot < dispatcher.ids.length; ++slot) {
                    // Negative ids mark empty slots and are skipped before any definition lookup.
                    if (dispatcher.ids[slot] >= 0 && DefinitionCache.itemDefinitions.get(dispatcher.ids[slot], -723733901).scale * 866646257 == wantedCategory) {
                        int amount = Scheduler.amountAt(ownerId, slot, flag, -810657679);
                        total += amount;
                    }
                }
                return total;
            }
        } catch (RuntimeException ex) {
            throw ExceptionWrapper.wrapException(ex, "ams.k(" + ')');
        }		
    }

}
