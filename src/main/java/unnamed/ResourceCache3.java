/*
 * Caches parsed ScriptOpHandler entries keyed by archive file id, and also holds several static
 * script-opcode handlers that work on a ScriptStack. Each loader first checks the HashCache. On a
 * miss it reads bytes from the ResourceCache2 archive, parses them into a new entry and stores it,
 * so later calls for the same id return the cached object. The cache object is the lock for every
 * cache call and the archive is the lock for every read, and the code never holds both at once.
 * The static handlers pop operands from the stack, act on them, and may push a result or send a
 * packet.
 */
package unnamed;

public class ResourceCache3 {

    /**
     * Holds the parsed entries; every read or write of it in this class synchronizes on this
     * object.
     */
    final HashCache cache;
    /**
     * Source of raw bytes; reads are synchronized on it, so loaders in this class read from it one
     * at a time.
     */
    final ResourceCache2 archive;

    static FontRenderer sharedIndex;
    public static ArchiveCache2 sharedState;

    public ResourceCache3(Bits componentLookup, ConfigSource configSource, ResourceCache2 archive) {
        try {
            // The cache is created with a size argument of 16 before any loader can use it.
            this.cache = new HashCache(16);
            this.archive = archive;
            // Asks the archive for the file count of the same group that every loader reads from;
            // the returned count is not kept.
            this.archive.getFileCountOf(GameConstants.BitField_30.code * 1870690309, -1825834617);
        } catch (RuntimeException runtimeexception) {
            // Any runtime failure during setup is rethrown wrapped with a tag naming this
            // constructor.
            throw ExceptionWrapper.wrapException(runtimeexception, "hd.<init>(" + ')');
        }
    }

    public ScriptOpHandler loadModel(int archiveId, int flags) {
        try {
            ScriptOpHandler entry;
            byte[] data;

            synchronized (cache) {
                // A non-null result from take is returned at once without touching the archive.
                entry = (ScriptOpHandler) cache.take(archiveId);
            }

            if (entry != null) return entry;

            // The cache lock is released before this read, so the archive read and the parse below
            // run without it; two threads missing on one id can each build and add an entry.
            synchronized (archive) {
                data = archive.getFileDataFor(1870690309 * GameConstants.BitField_30.code, archiveId, (byte) -4);
            }

            // An entry is created even when the archive returns null, so a missing file yields a
            // default entry that is still cached, and later lookups for that id do not go back to
            // the archive.
            entry = new ScriptOpHandler();

            if (data != null) {
                // Parses all fields from a Buffer over the bytes into the fresh entry before it
                // becomes visible through the cache.
                entry.readAllFields(new Buffer(data), 1426464889);
            }

            synchronized (cache) {
                cache.add(entry, archiveId);
            }

            return entry;
        } catch (RuntimeException runtimeexception) {
            throw ExceptionWrapper.wrapException(runtimeexception, "hd.y(" + ')');
        }
    }

    /** The same as clearEntries, under the name ModeKind uses when it clears every shared cache. */
    public void reset(int dummy) {
        this.clearEntries(dummy);
    }

    public void clearEntries(int dummy) {
        try {
            synchronized (cache) {
                cache.clear(1649851555);
            }
        } catch (RuntimeException runtimeexception) {
            throw ExceptionWrapper.wrapException(runtimeexception, "hd.s(" + ')');
        }
    }

    public void removeEntry(int archiveId, int dummy) {
        try {
            synchronized (cache) {
                // Removes by id through the cache's expire call, under the same lock as the
                // loaders.
                cache.expire(archiveId, -1411003428);
            }
        } catch (RuntimeException runtimeexception) {
            throw ExceptionWrapper.wrapException(runtimeexception, "hd.h(" + ')');
        }
    }

    public void flushEntries(int dummy) {
        try {
            synchronized (cache) {
                // Unlike clearEntries, this calls trim rather than clear on the cache.
                cache.trim(159367175);
            }
        } catch (RuntimeException runtimeexception) {
            throw ExceptionWrapper.wrapException(runtimeexception, "hd.k(" + ')');
        }
    }

    /**
     * Same lookup, load, parse and store steps as loadModel, only without wrapping runtime
     * failures; getTexture, getSprite, getSkin, getMapEntry and getSound below repeat them and
     * share one cache and one group, so an id loaded through any of them is returned by all.
     */
    public ScriptOpHandler getEntry(int archiveId) {
        ScriptOpHandler entry;
        byte[] data;

        synchronized (cache) {
            entry = (ScriptOpHandler) cache.take(archiveId);
        }

        if (entry != null) return entry;

        synchronized (archive) {
            data = archive.getFileDataFor(GameConstants.BitField_30.code * 1870690309, archiveId, (byte) -52);
        }

        entry = new ScriptOpHandler();

        if (data != null) {
            entry.readAllFields(new Buffer(data), 1154902846);
        }

        synchronized (cache) {
            cache.add(entry, archiveId);
        }

        return entry;
    }

    public ScriptOpHandler getTexture(int archiveId) {
        ScriptOpHandler entry;
        byte[] data;

        synchronized (cache) {
            entry = (ScriptOpHandler) cache.take(archiveId);
        }

        if (entry != null) return entry;

        synchronized (archive) {
            data = archive.getFileDataFor(GameConstants.BitField_30.code * 1870690309, archiveId, (byte) 116);
        }

        entry = new ScriptOpHandler();

        if (data != null) {
            entry.readAllFields(new Buffer(data), 1304322912);
        }

        synchronized (cache) {
            cache.add(entry, archiveId);
        }

        return entry;
    }

    public ScriptOpHandler getSprite(int archiveId) {
        ScriptOpHandler entry;
        byte[] data;

        synchronized (cache) {
            entry = (ScriptOpHandler) cache.take(archiveId);
        }

        if (entry != null) return entry;

        synchronized (archive) {
            data = archive.getFileDataFor(GameConstants.BitField_30.code * 1870690309, archiveId, (byte) -28);
        }

        entry = new ScriptOpHandler();

        if (data != null) {
            entry.readAllFields(new Buffer(data), 940761580);
        }

        synchronized (cache) {
            cache.add(entry, archiveId);
        }

        return entry;
    }

    public ScriptOpHandler getSkin(int archiveId) {
        ScriptOpHandler entry;
        byte[] data;

        synchronized (cache) {
            entry = (ScriptOpHandler) cache.take(archiveId);
        }

        if (entry != null) return entry;

        synchronized (archive) {
            data = archive.getFileDataFor(GameConstants.BitField_30.code * 1870690309, archiveId, (byte) 71);
        }

        entry = new ScriptOpHandler();

        if (data != null) {
            entry.readAllFields(new Buffer(data), 1252248750);
        }

        synchronized (cache) {
            cache.add(entry, archiveId);
        }

        return entry;
    }

    public ScriptOpHandler getMapEntry(int archiveId) {
        ScriptOpHandler entry;
        byte[] data;

        synchronized (cache) {
            entry = (ScriptOpHandler) cache.take(archiveId);
        }

        if (entry != null) return entry;

        synchronized (archive) {
            data = archive.getFileDataFor(GameConstants.BitField_30.code * 1870690309, archiveId, (byte) -23);
        }

        entry = new ScriptOpHandler();

        if (data != null) {
            entry.readAllFields(new Buffer(data), 1332796131);
        }

        synchronized (cache) {
            cache.add(entry, archiveId);
        }

        return entry;
    }

    public ScriptOpHandler getSound(int archiveId) {
        ScriptOpHandler entry;
        byte[] data;

        synchronized (cache) {
            entry = (ScriptOpHandler) cache.take(archiveId);
        }

        if (entry != null) return entry;

        synchronized (archive) {
            data = archive.getFileDataFor(GameConstants.BitField_30.code * 1870690309, archiveId, (byte) 83);
        }

        entry = new ScriptOpHandler();

        if (data != null) {
            entry.readAllFields(new Buffer(data), 1972150774);
        }

        synchronized (cache) {
            cache.add(entry, archiveId);
        }

        return entry;
    }

    /**
     * Like clearEntries but without the runtime-exception wrapping; flush below likewise mirrors
     * flushEntries.
     */
    public void clear() {
        synchronized (cache) {
            cache.clear(-1593238168);
        }
    }

    public void flush() {
        synchronized (cache) {
            cache.trim(-1754441155);
        }
    }

    // pops two long values and jumps by the current operand if the first is less than the second
    static final void branchIfLess(ScriptStack state, byte dummy) {
        try {
            // Lowers the depth first, so the indexes below read the two values being popped, the
            // second index being one above the first.
            state.subDepth -= -115486534;
            if (state.longValues[state.subDepth * 1069820917] < state.longValues[1069820917 * state.subDepth + 1])
                state.frameSeed += state.auxIntStack[state.frameSeed * 373923557] * 1790177005;
        } catch (RuntimeException runtimeexception) {
            throw ExceptionWrapper.wrapException(runtimeexception, "hd.aq(" + ')');
        }
    }

    static final void runInterfaceOp(ScriptStack state, int dummy) {
        try {
            // Pops one int, the component id; the pointer is lowered before the index is read.
            int value = state.intStack[(state.stackPtr -= 213589497) * -638249911];

            Component component = Component.getDef(value);
            // The high 16 bits of the id select the group, so an id of 0x00050003 reads
            // groupCache[5].
            ComponentSpec group = Component.groupCache[value >> 16];

            // Both the component and its group go to ConfigStore along with the same stack, which
            // carries on the operation.
            ConfigStore.runScriptOp(component, group, state, (byte) -11);
        } catch (RuntimeException runtimeexception) {
            throw ExceptionWrapper.wrapException(runtimeexception, "hd.cc(" + ')');
        }
    }

    static final void sendMessage(ScriptStack current, byte dummy) {
        try {
            int value = current.intStack[(current.stackPtr -= 213589497) * -638249911];

            // The packet is built with the session's cipher, and the popped value is written as an
            // int before sending.
            OutgoingPacket packet = PacketBuilder.create(ActionType.MESSAGE, client.session.cipher, (byte) 55);

            packet.buffer.writeInt(value, -1087048696);

            client.session.sendPacket(packet, -1903733573);
        } catch (RuntimeException runtimeexception) {
            throw ExceptionWrapper.wrapException(runtimeexception, "hd.ts(" + ')');
        }
    }

    static final void opPercentOf(ScriptStack state, int dummy) {
        try {
            state.stackPtr -= 427178994;
            long base = state.intStack[-638249911 * state.stackPtr];
            long percent = state.intStack[1 + -638249911 * state.stackPtr];
            // Grows base by percent of itself in long arithmetic and writes the result back in
            // place of the two operands. Division truncates toward zero, so base 200 with percent
            // 15 gives 230, base 10 with percent 15 gives 11, and base -10 with percent 15 gives
            // -11. The final cast to int keeps only the low 32 bits.
            state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = (int) (base + (base * percent / 100L));
        } catch (RuntimeException runtimeexception) {
            throw ExceptionWrapper.wrapException(runtimeexception, "hd.abd(" + ')');
        }
    }

    static final void pushPlayerValue(ScriptStack state, byte dummy) {
        try {
            // Pushes one int read from the interface manager's type21 value, raising the pointer
            // first and writing one slot below it.
            state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = PlayerData.interfaceManager.type21.read((short) -24203);
        } catch (RuntimeException runtimeexception) {
            throw ExceptionWrapper.wrapException(runtimeexception, "hd.app(" + ')');
        }
    }

    public static void setPendingString(String text, boolean flag, int dummy) {
        try {
            // Does nothing unless the game state is 16.
            if (1539617199 * client.gameState != 16)
                return;
            // Also returns without change when either check is true, leaving the pending text and
            // flag as they were.
            if (Priority.isNotMember((byte) 0) || ConnectionState2.isConnectedState(-534877733))
                return;

            // Text and flag are stored before the switch to state 15, so code run by that state
            // change can already read them.
            ClientFlags.pendingText = text;
            ClientFlags.pendingFlag = flag;
            GameStateHandler.changeState(15, -183845140);
        } catch (RuntimeException runtimeexception) {
            throw ExceptionWrapper.wrapException(runtimeexception, "hd.t(" + ')');
        }
    }

}
