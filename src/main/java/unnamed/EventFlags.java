package unnamed;

public class EventFlags {
    public static ImageStore menuHandler;
    static final EventFlags TYPE_HIGH;
    static final EventFlags TYPE_KEY;
    public static final EventFlags TYPE_DOUBLE;
    static String pendingName;
    public static final EventFlags TYPE_DEFAULT = new EventFlags();
    /** The mode projectile sounds play with: TYPE_DEFAULT, positioned and attenuated. */
    static final EventFlags defaultFlags = TYPE_DEFAULT;
    static final EventFlags TYPE_SHORT;
    /**
     * The mode the server's sound-effect packets play with: TYPE_DOUBLE, the one with no position
     * and no attenuation (they pass no bounds and a zero radius).
     */
    static final EventFlags effectVolume;

    static {
        TYPE_SHORT = new EventFlags();
        TYPE_HIGH = new EventFlags();
        TYPE_KEY = new EventFlags();
        TYPE_DOUBLE = new EventFlags();
        effectVolume = TYPE_DOUBLE;
    }

    EventFlags() {
        try {
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, (new StringBuilder()).append("eo.<init>(").append(')').toString());
        }
    }

    /**
     * Appends each chunk to a shared buffer, which is created with a starting capacity of 20000
     * when absent. Once finished is true, the index is decoded, the entries in the id range are
     * loaded (and pinged from then on, ItemListManager.resolveItemNames), and the buffer is
     * dropped so the next load starts empty.
     */
    public static void loadCache(boolean finished, byte[] data, byte dummy) {
        try {
            if (ItemListManager.reader == null) {
                ItemListManager.reader = new Buffer(20000);
            }

            ItemListManager.reader.writeBytes(data, 0, data.length, 685508190);
            if (finished) {
                SceneDatabase.loadPackV1(ItemListManager.reader.data);
                ItemListManager.items = new ConfigEntry3[-94703353 * LoadPhase.count];
                int count = 0;

                for (int id = SceneDatabase.baseIndex * 767146693;
                     id <= CircularListIterator.instances * 1853120777; ++id) {
                    ConfigEntry3 entry = SceneDatabase.findEntry(id);
                    if (null != entry) {
                        // Ids that load as null are skipped, so entries are packed at the front
                        // and any trailing slots stay null.
                        ItemListManager.items[count++] = entry;
                    }
                }

                ItemListManager.refreshRequested = false;
                ItemListManager.resolvingEnabled = true;
                ItemListManager.resolveIndex = 0;
                Constants.ready = false;
                LoadTimer.lastLoadTime = Clock.now(((byte) (26)))
                        * 5567331708110886629L;
                ItemListManager.reader = null;
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, (new StringBuilder()).append("eo.o(").append(')').toString());
        }
    }

    /**
     * Pops a key and a value pair from the int stack. The stack size is adjusted by a scaled
     * multiplier.
     */
    static final void executeSetValue(Component player, ComponentSpec spec, ScriptStack state,
                                      int dummy) {
        try {
            state.stackPtr -= 427178994;
            int key = state.intStack[state.stackPtr * -638249911];
            int value = state.intStack[-638249911 * state.stackPtr + 1];
            // only values that differ from the default are stored as overrides
            if (EntryRegistry.resourceCache.getDefinition(key, -490339407).value * -994175043 != value) {
                player.setParamInt(key, value, 600421547);
            } else {
                player.clearParam(key, ((byte) (27)));
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, (new StringBuilder()).append("eo.fc(").append(')').toString());
        }
    }
}
