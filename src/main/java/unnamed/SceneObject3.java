/*
 * Decodes a record from a Buffer with per-slot counters, a map of typed entries, an optional name
 * and a seed, along with flag bits, source id, rank, sort order and level. The constructor fixes
 * the wire order: an optional long seed, an optional string name, a flags byte, a counter block,
 * an entry block, then source id, rank, sort-order byte and level. The number of counters comes
 * from the definition source's getIndexB table, and entries are decoded through its openFile
 * source. Most accessors are aliases of one another under the names different callers use. The
 * copy methods assume both records have counter arrays of the same length.
 */
package unnamed;

public class SceneObject3 {

    /**
     * Stored multiplied by 884450223 and read back by multiplying by 1205441359; the setters and
     * the constructor all store it this way.
     */
    int sourceId;

    static final int TYPE_TWO = 2;

    /**
     * Either read from the buffer or set to a fixed default; read back through getSeed and its
     * aliases.
     */
    final long seed;

    /**
     * One ScaledCounter per row of defs.getIndexB(), in table order; only the first count of them
     * receive a decoded value.
     */
    final ScaledCounter[] counters;

    /**
     * Filled by the constructor from the entry block; the copy methods clear and refill it, and it
     * is never replaced because it is final.
     */
    final ParamMap objects;

    int level;

    String name;

    /**
     * Separate from objects; stays null until one of the initModel methods creates it.
     */
    ParamMap params;

    /**
     * Bit 1 of the flags byte.
     */
    boolean hidden;

    int rank;

    SortOrder sortOrder;

    /**
     * Bit 0 of the flags byte, and the only flag the copy methods carry over.
     */
    boolean flagged;

    static final int TYPE_ONE = 1;

    /**
     * For each slot, copies the count from the same slot of from, then sets the counter's offset A
     * to its own total A, the same step the constructor ends each counter with. from must have at
     * least as many counters as this record.
     */
    void copyFrom(final SceneObject3 from, final short ignored) {
        try {
            for (int idx = 0; idx < counters.length; idx++) {
                counters[idx].setCount(from.counters[idx].getCount((byte) 127), -934914216);
                counters[idx].setOffsetA(counters[idx].getTotalA(1422818809), (byte) 78);
            }

            // Cleared before the copy so that keys present only here do not survive. Name, hidden,
            // rank, source, level, sortOrder, seed and params are left unchanged.
            objects.clear(19744133);

            for (DecodedEntry entry : (Iterable<DecodedEntry>) from.objects) {
                objects.put(entry.key * 289150807, entry.value, -276908299);
            }

            flagged = from.flagged;
        } catch (RuntimeException runtimeexception) {
            throw ExceptionWrapper.wrapException(runtimeexception, ("fi.e(" + ')'));
        }
    }

    /**
     * Every level getter multiplies by 1643093501, which reverses the -1702156459 used by the
     * level setters.
     */
    public int getLevel() {
        return level * 1643093501;
    }

    public int getRankValue(final int ignored) {
        try {
            return -1652003127 * rank;
        } catch (RuntimeException runtimeexception) {
            throw ExceptionWrapper.wrapException(runtimeexception, ("fi.s(" + ')'));
        }
    }

    /**
     * The rank is stored multiplied by 1798900601, the form that getRankValue, getValue and the
     * rotation getters read back.
     */
    void setRank(final int newRank, final int ignored) {
        try {
            rank = 1798900601 * newRank;
        } catch (RuntimeException runtimeexception) {
            throw ExceptionWrapper.wrapException(runtimeexception, ("fi.h(" + ')'));
        }
    }

    public int getGroupId(final int ignored) {
        try {
            return 1205441359 * sourceId;
        } catch (RuntimeException runtimeexception) {
            throw ExceptionWrapper.wrapException(runtimeexception, ("fi.k(" + ')'));
        }
    }

    /**
     * Has no 65535 check, unlike setPendingValue and the constructor, so 65535 is stored as is.
     */
    void setSourceId(final int newSourceId, final int ignored) {
        try {
            sourceId = newSourceId * 884450223;
        } catch (RuntimeException runtimeexception) {
            throw ExceptionWrapper.wrapException(runtimeexception, ("fi.d(" + ')'));
        }
    }

    public boolean isHidden(final int ignored) {
        try {
            return hidden;
        } catch (RuntimeException runtimeexception) {
            throw ExceptionWrapper.wrapException(runtimeexception, ("fi.o(" + ')'));
        }
    }

    /**
     * Returns null when the record was decoded without a name.
     */
    public String getNameValue(final int context) {
        try {
            return name;
        } catch (RuntimeException runtimeexception) {
            throw ExceptionWrapper.wrapException(runtimeexception, ("fi.y(" + ')'));
        }
    }

    void setSourceIdRaw(final int newSourceId) {
        sourceId = newSourceId * 884450223;
    }

    /** getRankValue under the name Widget uses: the value that picks the selected item. */
    public int getValue(final int ignored) {
        return -1652003127 * rank;
    }

    /**
     * Sets the source id (read back by getGroupId) under the name Widget uses for its slot updates:
     * the value is an unsigned short, and 65535 means no source (-1), as when decoded.
     */
    void setPendingValue(final int value, final int ignored) {
        sourceId = (value == 65535 ? -1 : value) * 884450223;
    }

    /** How many change records have edited this record since it was decoded (markChanged). */
    int changeCount;

    /** Notes one more change applied by a change record (FriendWriter, RegionWriter) after its edit. */
    void markChanged(final int ignored) {
        changeCount++;
    }

    /** markChanged under the name the slot change record (SlotOpA) uses. */
    void refresh(final int ignored) {
        markChanged(ignored);
    }

    /** How many change records have edited this record. */
    public int getChangeCount(final int ignored) {
        return changeCount;
    }

    /** Shows or hides the record (the hidden bit, the inverse of visible), under the name Widget uses. */
    void setVisible(final boolean visible, final int ignored) {
        hidden = !visible;
    }

    /** Sets the level byte (read back by getLevel), under the name Widget uses. */
    void setOffset(final int value, final int ignored) {
        level = value * -1702156459;
    }

    /** setRank under the name Widget uses. */
    void setValue(final int newRank, final int ignored) {
        rank = 1798900601 * newRank;
    }

    /** copyFrom under the name Widget uses. */
    void setChild(final SceneObject3 from, final short ignored) {
        copyFrom(from, ignored);
    }

    /** setSortOrder under the name Widget uses (the record's only SortOrder state). */
    void setState(final SortOrder newSortOrder, final int ignored) {
        sortOrder = newSortOrder;
    }

    /** The sort order, under the name Widget uses. */
    public SortOrder getState(final short ignored) {
        return sortOrder;
    }

    /** The id of the member's sort order (rank), as the member-rank script op pushes it; CacheIndex reads it through resolve. */
    public int getId(final int ignored) {
        return sortOrder.getId(ignored);
    }

    /** The sort order, under the name CacheIndex uses (it passes getState's dummy, 581). */
    public SortOrder resolve(final short ignored) {
        return sortOrder;
    }

    /** isHidden under the name the item script op (Mode.pushItemValid) uses; the only int-dummy boolean. */
    public boolean isValid(final int ignored) {
        return hidden;
    }

    /** isLocked (the flagged bit) under the name LoadingScreen uses; the only byte-dummy boolean. */
    public boolean matches(final byte ignored) {
        return flagged;
    }

    void setSortOrder(final SortOrder newSortOrder, final int ignored) {
        try {
            sortOrder = newSortOrder;
        } catch (RuntimeException runtimeexception) {
            throw ExceptionWrapper.wrapException(runtimeexception, ("fi.m(" + ')'));
        }
    }

    public int getLevelValue(final int ignored) {
        try {
            return level * 1643093501;
        } catch (RuntimeException runtimeexception) {
            throw ExceptionWrapper.wrapException(runtimeexception, ("fi.w(" + ')'));
        }
    }

    void setHidden(final boolean newHidden) {
        hidden = newHidden;
    }

    /**
     * Multiplies the stored seed by 2004621800937770925L on every read.
     */
    long getSeed(final byte ignored) {
        try {
            return 2004621800937770925L * seed;
        } catch (RuntimeException runtimeexception) {
            throw ExceptionWrapper.wrapException(runtimeexception, ("fi.t(" + ')'));
        }
    }

    public boolean isLocked(final byte ignored) {
        try {
            return flagged;
        } catch (RuntimeException runtimeexception) {
            throw ExceptionWrapper.wrapException(runtimeexception, ("fi.l(" + ')'));
        }
    }

    /**
     * slot must be below the counter count fixed at decode time; otherwise the array index
     * exception is wrapped.
     */
    public ScaledCounter getTile(final int slot, final int ignored) {
        try {
            return counters[slot];
        } catch (RuntimeException runtimeexception) {
            throw ExceptionWrapper.wrapException(runtimeexception, ("fi.i(" + ')'));
        }
    }

    /**
     * Performs the same copy as copyFrom, but without the exception wrapping.
     */
    void copyFromChecked(final SceneObject3 from) {
        for (int idx = 0; idx < counters.length; idx++) {
            counters[idx].setCount(from.counters[idx].getCount((byte) 61), 1579878562);
            counters[idx].setOffsetA(counters[idx].getTotalA(1222826339), (byte) -26);
        }

        objects.clear(-1400338000);

        for (DecodedEntry entry : (Iterable<DecodedEntry>) from.objects) {
            objects.put(entry.key * 289150807, entry.value, 264834058);
        }

        flagged = from.flagged;
    }

    void setHiddenFlag(final boolean newHidden, final int ignored) {
        try {
            hidden = newHidden;
        } catch (RuntimeException runtimeexception) {
            throw ExceptionWrapper.wrapException(runtimeexception, ("fi.u(" + ')'));
        }
    }

    public ParamMap getModel(final byte ignored) {
        try {
            return params;
        } catch (RuntimeException runtimeexception) {
            throw ExceptionWrapper.wrapException(runtimeexception,
                    ("fi.z(" + ')'));
        }
    }

    public String getLabel() {
        return name;
    }

    public String getLabelAlt() {
        return name;
    }

    public int getRotationAlt() {
        return -1652003127 * rank;
    }

    public int getRotationB() {
        return -1652003127 * rank;
    }

    public ParamMap getModelAlt() {
        return params;
    }

    public boolean isHiddenAlt() {
        return hidden;
    }

    public int getGroupIdAlt() {
        return 1205441359 * sourceId;
    }

    /**
     * A third copy identical to copyFromChecked; the same length precondition on from applies.
     */
    void copyFromPlain(final SceneObject3 from) {
        for (int idx = 0; idx < counters.length; idx++) {
            counters[idx].setCount(from.counters[idx].getCount((byte) 120), 1410553735);
            counters[idx].setOffsetA(counters[idx].getTotalA(1275550176), (byte) -18);
        }

        objects.clear(-529964415);

        for (DecodedEntry entry : (Iterable<DecodedEntry>) from.objects) {
            objects.put(entry.key * 289150807, entry.value, 1920676495);
        }

        flagged = from.flagged;
    }

    public boolean isHiddenB() {
        return hidden;
    }

    /**
     * After the call, params exists and has just been cleared: the first call builds it over
     * defs.openFile, and later calls clear the existing map and ignore defs.
     */
    public void initModel(final DefinitionSource defs) {
        if (null == params) {
            params = new ParamMap(defs.openFile(-768748399));
        } else {
            params.clear(-254922486);
        }
    }

    void setHiddenRaw(final boolean newHidden) {
        hidden = newHidden;
    }

    long getSeedAlt() {
        return 2004621800937770925L * seed;
    }

    public SortOrder getSourceAlt() {
        return sortOrder;
    }

    void setLevel(final int newLevel, final int ignored) {
        try {
            level = newLevel * -1702156459;
        } catch (RuntimeException runtimeexception) {
            throw ExceptionWrapper.wrapException(runtimeexception, ("fi.x(" + ')'));
        }
    }

    void setSourceRaw(final SortOrder newSortOrder) {
        sortOrder = newSortOrder;
    }

    public SortOrder getSourceB() {
        return sortOrder;
    }

    public boolean isLockedAlt() {
        return flagged;
    }

    /**
     * Same as initModel, with exception wrapping; an existing map is cleared, not kept.
     */
    public void initModelIfAbsent(final DefinitionSource defs,
            final int ignored) {
        try {
            if (null == params) {
                params = new ParamMap(defs.openFile(325275180));
            } else {
                params.clear(1018599648);
            }
        } catch (RuntimeException runtimeexception) {
            throw ExceptionWrapper.wrapException(runtimeexception, ("fi.r(" + ')'));
        }
    }

    public SortOrder getSourceC(final short ignored) {
        try {
            return sortOrder;
        } catch (RuntimeException runtimeexception) {
            throw ExceptionWrapper.wrapException(runtimeexception, ("fi.n(" + ')'));
        }
    }

    public int getLevelB() {
        return level * 1643093501;
    }

    public int getLevelC() {
        return level * 1643093501;
    }

    void setLevelRaw(final int newLevel) {
        level = newLevel * -1702156459;
    }

    void setLevelRawB(final int newLevel) {
        level = newLevel * -1702156459;
    }

    long getSeedB() {
        return 2004621800937770925L * seed;
    }

    public int getGroupIdB() {
        return 1205441359 * sourceId;
    }

    public void initModelB(final DefinitionSource defs) {
        if (null == params) {
            params = new ParamMap(defs.openFile(402828672));
        } else {
            params.clear(-446206208);
        }
    }

    public boolean isLockedB() {
        return flagged;
    }

    public ScaledCounter getTileB(final int slot) {
        return counters[slot];
    }

    public ScaledCounter getTileC(final int slot) {
        return counters[slot];
    }

    /**
     * hasSeed and hasName tell whether the stream holds the long seed and the name string; both
     * must match what the writer put there, or every later field is read from the wrong offset.
     */
    SceneObject3(final Buffer buffer, final boolean hasSeed,
            final boolean hasName, final DefinitionSource defs) {
        try {
            // Without a seed in the stream, a fixed default is stored instead.
            if (hasSeed) {
                seed = buffer.readLong((short) 17282) * -4193242764488479707L;
            } else {
                seed = 4193242764488479707L;
            }

            if (hasName) {
                name = buffer.readString(-540628201);
            }

            // Example: flags 3 sets both flagged and hidden; bits above 1 are ignored.
            int flags = buffer.readUnsignedByte(275397242);
            flagged = 0 != (flags & 1);
            hidden = 0 != (flags & 2);

            // The definition table's size, not the stream, decides how many counters exist.
            counters = new ScaledCounter[defs.getIndexB(-570800118).size(-1514749262)];
            int count = buffer.readUnsignedByte(275397242);

            // The stream may give fewer counts than there are slots, but never more; more throws
            // IllegalStateException, which is then wrapped.
            if (count > counters.length) {
                throw new IllegalStateException("");
            }

            for (int idx = 0; idx < counters.length; idx++) {
                ScaledCounter tile = counters[idx] = new ScaledCounter(
                        defs.getIndexB(549684774).get(idx, (byte) 24), true);

                // Slots past count start at 0. With 4 slots and count 2, slots 0 and 1 each read
                // an int, and slots 2 and 3 get 0.
                if (idx < count) {
                    tile.setCount(buffer.readInt((short) 255), 1289334808);
                } else {
                    tile.setCount(0, 805060109);
                }

                // Each counter's offset A is set from its total A once its count is in place.
                tile.setOffsetA(tile.getTotalA(1570000722), (byte) -79);
            }

            // An unsigned-short count, then that many entries decoded by the openFile input
            // source; an entry whose key repeats is passed to put again.
            int entryCount = buffer.readUnsignedShort(166216455);
            objects = new ParamMap(defs.openFile(-668624061));

            for (int idx = 0; idx < entryCount; idx++) {
                DecodedEntry entry = defs.openFile(-955204680).decode(buffer,
                        1153966115);
                objects.put(entry.key * 289150807, entry.value, 1591972704);
            }

            sourceId = buffer.readUnsignedShort(1431637727) * 884450223;

            // 65535 marks "no source"
            if (sourceId * 1205441359 == 65535) {
                // Stores the same value setPendingValue stores for 65535, so getGroupId reads -1.
                sourceId = -884450223;
            }

            // Rank, sort-order index and level take one unsigned byte each, in that order;
            // LoginScreen.resolveValue resolves the sort-order byte against SortOrder.values.
            rank = buffer.readUnsignedByte(275397242) * 1798900601;
            sortOrder = LoginScreen.resolveValue(
                    SortOrder.values((byte) -113), buffer.readUnsignedByte(275397242), 1697203655);
            level = buffer.readUnsignedByte(275397242) * -1702156459;
        } catch (RuntimeException runtimeexception) {
            throw ExceptionWrapper.wrapException(runtimeexception,
                    ("fi.<init>(" + ')'));
        }
    }

    void setRotationRaw(final int newRank) {
        rank = 1798900601 * newRank;
    }

    public int getLevelD() {
        return level * 1643093501;
    }

    public int getLevelE() {
        return level * 1643093501;
    }

    public void initModelC(final DefinitionSource defs) {
        if (null == params) {
            params = new ParamMap(defs.openFile(-1913525216));
        } else {
            params.clear(-1229380111);
        }
    }

    public ParamMap getModelB() {
        return params;
    }

    public ParamMap getModelC() {
        return params;
    }

    void setSourceB(final SortOrder newSortOrder) {
        sortOrder = newSortOrder;
    }

    /**
     * Pops one object off the object stack and stores it as the component's text; the value must
     * be a String or the cast throws.
     */
    static final void setStringFromStack(final Component component,
            final ComponentSpec ignored1, final ScriptStack frame,
            final int ignored2) {
        try {
            frame.localPtr -= -169353371;
            component.text = ((String) frame.objStack[-1728759187
                    * frame.localPtr]);
        } catch (RuntimeException runtimeexception) {
            throw ExceptionWrapper.wrapException(runtimeexception,
                    ("fi.jj(" + ')'));
        }
    }

    static final void stringEqualsOp(final ScriptStack frame,
            final int ignored) {
        try {
            frame.stackPtr -= 213589497;
            int first = (frame.intStack[frame.stackPtr * -638249911]);

            frame.localPtr -= -169353371;
            String second = ((String) frame.objStack[-1728759187
                    * frame.localPtr]);

            // The name test runs only when the scaled game state is 16 and Priority.isNotMember
            // returns false; otherwise 0 is pushed. Either way one int and one string are popped
            // and one int is pushed.
            if (16 == 1539617199 * client.gameState && !Priority.isNotMember((byte) 0)) {
                frame.stackPtr += 213589497;
                frame.intStack[-638249911 * frame.stackPtr - 1] = (TooltipRenderer.matchesName(
                        first, second, 852813161) ? 1 : 0);
            } else {
                frame.stackPtr += 213589497;
                frame.intStack[-638249911 * frame.stackPtr - 1] = 0;
            }
        } catch (RuntimeException runtimeexception) {
            throw ExceptionWrapper.wrapException(runtimeexception, ("fi.aru(" + ')'));
        }
    }

    /**
     * Looks through the active player indices for the first player other than the local one whose
     * name equals name, ignoring case, and sends the option packet for actionId about that player.
     */
    public static void sendPlayerActionByName(final int actionId,
            final String name, final int ignored) {
        try {
            int playerCount = -2014134379 * EntitySyncManager.activeCount;
            int[] playerNodeIds = EntitySyncManager.activeIndices;
            boolean matched = false;

            for (int idx = 0; idx < playerCount; idx++) {
                PlayerEntity player = client.players[playerNodeIds[idx]];
                if (null != player && player != Globals.localPlayer
                        && player.name != null
                        && player.name.equalsIgnoreCase(name)) {
                    PacketType actionType = null;

                    // Only ids 1, 4, 5, 6, 7 and 9 have a packet type. Any other id on a matching
                    // player sends nothing but still ends the search and suppresses the not-found
                    // message.
                    if (1 == actionId) {
                        actionType = ActionType.PLAYER_OPTION_1;
                    } else if (4 == actionId) {
                        actionType = ActionType.PLAYER_OPTION_4;
                    } else if (actionId == 5) {
                        actionType = ActionType.PLAYER_OPTION_5;
                    } else if (6 == actionId) {
                        actionType = ActionType.PLAYER_OPTION_6;
                    } else if (actionId == 7) {
                        actionType = ActionType.PLAYER_OPTION_7;
                    } else if (9 == actionId) {
                        actionType = ActionType.PLAYER_OPTION_9;
                    }

                    if (actionType != null) {
                        OutgoingPacket packet = PacketBuilder
                                .create(actionType,
                                        client.connection.cipher,
                                        (byte) 116);
                        // The payload is the player's index, written as a short by writeShortAlt,
                        // then a zero byte; the packet is created with the connection's cipher.
                        packet.buffer.writeShortAlt(
                                playerNodeIds[idx],
                                (byte) 1);
                        packet.buffer.writeByte(0, 1039046226);
                        client.connection.queuePacket(packet,
                                -1903733573);
                    }

                    matched = true;
                    break;
                }
            }

            // Shown as message type 4: the not-found text for the collator's language, followed by
            // the name searched for.
            if (!matched) {
                ValueKind.showMessage(
                        4,
                        (FontType.notFoundMessage.forLanguage(
                                Constants2.collator,
                                -25515507) + name),
                        (byte) 1);
            }
        } catch (RuntimeException runtimeexception) {
            throw ExceptionWrapper
                    .wrapException(runtimeexception, ("fi.kd(" + ')'));
        }
    }
}
