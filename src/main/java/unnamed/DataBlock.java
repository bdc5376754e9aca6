/*
 * Decodes one field descriptor from a Buffer: a type, then for FieldType.OBJECT a subtype and an
 * extra byte, then name and label strings and a count-prefixed list of byte key/value pairs. All
 * six read methods consume that same layout in the same order. They differ only in the argument
 * passed to readString, and in read alone wrapping failures through ErrorWrapper. The static
 * members are separate helpers: a paired-array quicksort, ops on ScriptStack, a URL opener, a
 * setting check, and a provider choice that also updates Constants.columnGap.
 */
package unnamed;

public class DataBlock {

    String    name;

    String    label;

    /**
     * Parallel with values: keys[i] and values[i] come from the same pair in the stream, and each
     * is an unsigned byte from 0 to 255.
     */
    public int[]     keys;

    public int[]     values;

    /**
     * Looked up by index in GameWindow.fieldTypes, so an index past that array's end throws
     * ArrayIndexOutOfBoundsException.
     */
    FieldType type;

    FieldType subtype;

    /**
     * Assigned by a read only when type is OBJECT, as the byte read times a constant; otherwise it
     * keeps the value set by the constructor or by an earlier read.
     */
    int       extraFlags;

    /**
     * The reads are strictly sequential, so moving any one of them would misparse every later
     * field. A RuntimeException, such as a bad type index, is rethrown wrapped, and any fields
     * already read stay set.
     */
    void read(Buffer reader, byte unused) {
        try {
            int typeIndex = reader.readUnsignedByte((byte) -128);
            this.type = GameWindow.fieldTypes(916061769)[typeIndex];
            if (FieldType.OBJECT == this.type) {
                int subtypeIndex = reader.readUnsignedByte((byte) -128);
                this.subtype = GameWindow.fieldTypes(916061769)[subtypeIndex];
                this.extraFlags = -1529176747 * reader.readUnsignedByte((byte) -128);
            }

            this.name = reader.readString((byte) 22);
            this.label = reader.readString((byte) -28);
            // One unsigned byte, so 0 to 255 pairs; with 0 both arrays are empty and the loop
            // reads nothing.
            int count = reader.readUnsignedByte((byte) -128);
            this.keys = new int[count];
            this.values = new int[count];

            for (int index = 0; index < count; ++index) {
                this.keys[index] = reader.readUnsignedByte((byte) -128);
                this.values[index] = reader.readUnsignedByte((byte) -128);
            }

        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ht.y(" + ')');
        }
    }

    /**
     * Hands url and mode to BrowserLauncher.openUrl with the fixed string "openjs" and returns
     * that call's result; no comparison happens here.
     */
    static boolean matchesProtocol(String url, int mode, int unused) {
        try {
            String protocol = "openjs";
            return BrowserLauncher.openUrl(url, mode, protocol, -782986525);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ht.k(" + ')');
        }
    }

    /**
     * Same layout and order as read, but a RuntimeException propagates unwrapped.
     */
    void readBasic(Buffer reader) {

        int typeIndex = reader.readUnsignedByte((byte) -128);
        this.type = GameWindow.fieldTypes(916061769)[typeIndex];
        if (FieldType.OBJECT == this.type) {
            int subtypeIndex = reader.readUnsignedByte((byte) -128);
            this.subtype = GameWindow.fieldTypes(916061769)[subtypeIndex];
            this.extraFlags = -1529176747 * reader.readUnsignedByte((byte) -128);
        }

        this.name = reader.readString((byte) 5);
        this.label = reader.readString((byte) 53);
        int count = reader.readUnsignedByte((byte) -128);
        this.keys = new int[count];
        this.values = new int[count];

        for (int index = 0; index < count; ++index) {
            this.keys[index] = reader.readUnsignedByte((byte) -128);
            this.values[index] = reader.readUnsignedByte((byte) -128);
        }

    }

    /**
     * Same layout as readBasic; only the readString arguments differ.
     */
    void readExtended(Buffer reader) {

        int typeIndex = reader.readUnsignedByte((byte) -128);
        this.type = GameWindow.fieldTypes(916061769)[typeIndex];
        if (FieldType.OBJECT == this.type) {
            int subtypeIndex = reader.readUnsignedByte((byte) -128);
            this.subtype = GameWindow.fieldTypes(916061769)[subtypeIndex];
            this.extraFlags = -1529176747 * reader.readUnsignedByte((byte) -128);
        }

        this.name = reader.readString((byte) 40);
        this.label = reader.readString((byte) 69);
        int count = reader.readUnsignedByte((byte) -128);
        this.keys = new int[count];
        this.values = new int[count];

        for (int index = 0; index < count; ++index) {
            this.keys[index] = reader.readUnsignedByte((byte) -128);
            this.values[index] = reader.readUnsignedByte((byte) -128);
        }

    }

    /**
     * Same layout as readBasic; only the readString arguments differ.
     */
    void readFull(Buffer reader) {

        int typeIndex = reader.readUnsignedByte((byte) -128);
        this.type = GameWindow.fieldTypes(916061769)[typeIndex];
        if (FieldType.OBJECT == this.type) {
            int subtypeIndex = reader.readUnsignedByte((byte) -128);
            this.subtype = GameWindow.fieldTypes(916061769)[subtypeIndex];
            this.extraFlags = -1529176747 * reader.readUnsignedByte((byte) -128);
        }

        this.name = reader.readString((byte) 67);
        this.label = reader.readString((byte) 2);
        int count = reader.readUnsignedByte((byte) -128);
        this.keys = new int[count];
        this.values = new int[count];

        for (int index = 0; index < count; ++index) {
            this.keys[index] = reader.readUnsignedByte((byte) -128);
            this.values[index] = reader.readUnsignedByte((byte) -128);
        }

    }

    /**
     * extraFlags starts at this constant and keeps it when a later read finds a type other than
     * OBJECT.
     */
    DataBlock() {
        try {
            this.extraFlags = 1529176747;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ht.<init>(" + ')');
        }
    }

    /**
     * Sorts keys[oldStart..oldEnd] inclusive in ascending order, applying every swap to values too
     * so that pairs stay together; newStart is not read. The middle element is the pivot and is
     * parked at oldEnd while smaller keys move to the front. Example: for {3,1,2} the pivot is 1,
     * giving {3,2,1}; no key is below 1 + (j & 1), so i stays 0 and the pivot moves to slot 0,
     * giving {1,2,3}.
     */
    static void sortByKey(long keys[], int values[], int oldStart, int oldEnd, int newStart) {
        try {
            if (oldStart < oldEnd) {
                int pivot = (oldEnd + oldStart) / 2;
                int i = oldStart;
                long key = keys[pivot];
                keys[pivot] = keys[oldEnd];
                keys[oldEnd] = key;
                int value = values[pivot];
                values[pivot] = values[oldEnd];
                values[oldEnd] = value;

                // Ties alternate by index parity; skipped for Long.MAX_VALUE, where adding 1 would overflow
                int add = key == Long.MAX_VALUE ? 0 : 1;

                for (int j = oldStart; j < oldEnd; ++j) {
                    // With key 5, a 5 at j = 3 tests 5 < 6 and moves left, while a 5 at j = 4
                    // tests 5 < 5 and stays.
                    if (keys[j] < (key + (long) (j & add))) {
                        long tmp = keys[j];
                        keys[j] = keys[i];
                        keys[i] = tmp;
                        int tmp2 = values[j];
                        values[j] = values[i];
                        values[i++] = tmp2;
                    }
                }

                // Moves the pivot into slot i, the first slot not filled by the loop, so it sits
                // between the two ranges that are sorted next.
                keys[oldEnd] = keys[i];
                keys[i] = key;
                values[oldEnd] = values[i];
                values[i] = value;
                sortByKey(keys, values, oldStart, i - 1, -987537005);
                sortByKey(keys, values, i + 1, oldEnd, -1899369628);
            }

        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ht.u(" + ')');
        }
    }

    /** checkFlag under the name the second copy of the menu layout uses. */
    static boolean isEnabled(int unused) {
        return checkFlag(unused);
    }

    /**
     * Returns DefinitionCache.checkEntry's answer for the entry id held in StatTable.settings; the
     * argument is ignored.
     */
    static boolean checkFlag(int unused) {
        try {
            return DefinitionCache.checkEntry(StatTable.settings.entryId, -1971066858);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ht.s(" + ')');
        }
    }

    /**
     * Same layout as readBasic; only the readString arguments differ.
     */
    void readLegacy(Buffer reader) {
        int typeIndex = reader.readUnsignedByte((byte) -128);
        this.type = GameWindow.fieldTypes(916061769)[typeIndex];
        if (FieldType.OBJECT == this.type) {
            int subtypeIndex = reader.readUnsignedByte((byte) -128);
            this.subtype = GameWindow.fieldTypes(916061769)[subtypeIndex];
            this.extraFlags = -1529176747 * reader.readUnsignedByte((byte) -128);
        }

        this.name = reader.readString((byte) 17);
        this.label = reader.readString((byte) -28);
        int count = reader.readUnsignedByte((byte) -128);
        this.keys = new int[count];
        this.values = new int[count];

        for (int index = 0; index < count; ++index) {
            this.keys[index] = reader.readUnsignedByte((byte) -128);
            this.values[index] = reader.readUnsignedByte((byte) -128);
        }

    }

    /**
     * Same layout as readBasic; only the readString arguments differ.
     */
    void readCompact(Buffer reader) {
        int typeIndex = reader.readUnsignedByte((byte) -128);
        this.type = GameWindow.fieldTypes(916061769)[typeIndex];
        if (FieldType.OBJECT == this.type) {
            int subtypeIndex = reader.readUnsignedByte((byte) -128);
            this.subtype = GameWindow.fieldTypes(916061769)[subtypeIndex];
            this.extraFlags = -1529176747 * reader.readUnsignedByte((byte) -128);
        }

        this.name = reader.readString((byte) 11);
        this.label = reader.readString((byte) 31);
        int count = reader.readUnsignedByte((byte) -128);
        this.keys = new int[count];
        this.values = new int[count];

        for (int index = 0; index < count; ++index) {
            this.keys[index] = reader.readUnsignedByte((byte) -128);
            this.values[index] = reader.readUnsignedByte((byte) -128);
        }

    }

    /**
     * stackPtr drops by twice the step that a push adds. The two operands are read from the slot
     * at the new pointer and the slot after it, and one push step then stores
     * IntOps.combine(first, second), so two values become one.
     */
    static final void opCombine(ScriptStack state, int unused) {
        try {
            state.stackPtr -= 427178994;
            int first = state.intStack[state.stackPtr * -638249911];
            int second = state.intStack[1 + state.stackPtr * -638249911];
            state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = IntOps.combine(first, second, false, false, (byte) -1);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ht.ww(" + ')');
        }
    }

    /**
     * Pops value and bit the same way as opCombine and pushes 1 when that bit is set. Java keeps
     * only the low five bits of the shift count, so for value 6 and bit 33 the test is 6 & 2 = 2,
     * which pushes 1.
     */
    static final void opTestBit(ScriptStack state, byte unused) {
        try {
            state.stackPtr -= 427178994;
            int value = state.intStack[state.stackPtr * -638249911];
            int bit = state.intStack[state.stackPtr * -638249911 + 1];
            state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = 0 != (value & 1 << bit) ? 1 : 0;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ht.abv(" + ')');
        }
    }

    /**
     * Pops two ints and passes them to ScriptActions.trace; nothing is pushed back.
     */
    static final void opTrace(ScriptStack state, int unused) {
        try {
            state.stackPtr -= 427178994;
            int first = state.intStack[-638249911 * state.stackPtr];
            int second = state.intStack[state.stackPtr * -638249911 + 1];
            ScriptActions.trace(first, second, 0, -1875390353);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ht.ajb(" + ')');
        }
    }

    static final void opPushState(ScriptStack state, int unused) {
        try {
            state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = PlayerData.interfaceManager.renderSetting.getLevel(-596765577);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ht.aqa(" + ')');
        }
    }

    /**
     * Reads no stack slot; when client.ready is false it does nothing.
     */
    static final void opFlushIfReady(ScriptStack state, short unused) {
        try {
            if (client.ready) {
                OutputQueue.instance.flush(895396518);
            }

        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ht.atn(" + ')');
        }
    }

    /**
     * After choosing the provider it derives Constants.columnGap from provider.primary and
     * provider.secondary, each scaled by a constant. Every call therefore rewrites that field as
     * well as returning the provider.
     */
    static ResultProvider resolveCache(int unused) {
        try {
            ResultProvider provider;
            // The menu font's metrics are used only in compact mode and only when both the menu
            // font and its metrics are loaded. In every other case the default is used.
            if (Constants.compactMode) {
                if (null != ResourceCache3.sharedIndex && SpriteI.sharedBuffer != null) {
                    provider = SpriteI.sharedBuffer;
                } else {
                    provider = ScriptCommand.defaultProvider;
                }
            } else {
                provider = ScriptCommand.defaultProvider;
            }

            Constants.columnGap = -1386906699 * provider.primary + 156355485 * provider.secondary;
            return provider;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ht.t(" + ')');
        }
    }
}
