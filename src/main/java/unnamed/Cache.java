package unnamed;

/**
 * The player's variables: varp values and the varbits packed into them, as the server sets them.
 * Definitions read them through the EntryFilter reads to pick their variant.
 */
public class Cache implements EntryFilter {

    /** The varp values, set by the server's varp and varbit packets and cleared on reset. */
    public ExpiringIntCache variables;
    /** variables under the name the logout reset (PacketReader.resetGameState) purges them by. */
    public ExpiringIntCache nodeTable;

    /** The same as Constants.lookupIconIds: the icon ids of the definition the item names. */
    static int[] getIconIds(NetEvent item, int dummy) {
        return Constants.lookupIconIds(item);
    }

    /**
     * Whether the open menu (Constants.disabled) holds an entry aimed at the npc of this index:
     * an npc option (9 to 13, examine 1003, each maybe pushed down by 2000) or a spell or item
     * used on it (8, 7), keyed by the npc index. Npc.applyDefinition then shuts the menu.
     */
    static boolean isTracked(int npcIndex, int dummy) {
        if (!Constants.disabled || Constants.entries == null) {
            return false;
        }
        for (LinkedNode2 node = Constants.entries.first(dummy); node != null; node = Constants.entries.next(dummy)) {
            NetEvent event = (NetEvent) node;
            int action = event.count * 642285985;
            if (action >= 2000) {
                action -= 2000;
            }
            if ((action >= 7 && action <= 13 || action == 1003) && event.getTime() == npcIndex) {
                return true;
            }
        }
        return false;
    }

    public Cache() {
        this.variables = new ExpiringIntCache();
        this.nodeTable = this.variables;
    }

    /** Value of the varbit, taken from the bits it covers in its varp; the dummy is unused. */
    @Override
    public int resolveVarbit(ColorDecoder varbit, int dummy) {
        return this.variables.getValueFor(varbit, dummy);
    }

    /** Value of the varp; the dummy is unused. */
    @Override
    public int resolveVarp(ScriptCommand varp, byte dummy) {
        return this.variables.getRawValue(varp, dummy);
    }

    /** The name IndexLookup uses for resolveVarbit. */
    public int indexOfKey(ColorDecoder varbit, int dummy) {
        return this.resolveVarbit(varbit, dummy);
    }

    /** The name IndexLookup uses for resolveVarp. */
    public int indexOfHandle(ScriptCommand varp, byte dummy) {
        return this.resolveVarp(varp, dummy);
    }
}
