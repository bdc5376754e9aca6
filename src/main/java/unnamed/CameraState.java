/*
 * Keeps a table of ArchiveCache slots in step with two indexes: index, parsed from a file
 * requested through fileSystem, and updateIndex, parsed from data requested through fileStore. The
 * constructor starts both requests. Each poll method (syncSlots and its three copies) lets every
 * slot drain and process its requests, then either retries loading index or, once index exists,
 * consumes the fileStore data a single time and flags each slot with an attached handler by
 * whether it matches updateIndex. Loading index sizes slots from its node count or rekeys existing
 * slots, and the reset methods drop the loaded index and pending requests so the next poll starts
 * over. Slots are created lazily by createSlot and openSlot, which need index loaded first; two
 * static script ops sit alongside.
 */
package unnamed;

import java.math.BigInteger;

/**
 * Whenever index is non-null, slots is non-null too, because every path that sets index also
 * allocates slots if it was missing.
 */
public class CameraState {
    /** The camera's yaw, 0 to 16383; read it as yaw * -170634171. */
    static int yaw;
    /**
     * x (local fine units, the tile centre) of the marked tile, or -1: set by the server's map
     * flag packet and by the script op that marks a tile; written times -2121564999.
     * CameraStateB.targetY holds its y.
     */
    static int targetX;
    /**
     * modulus and exponent are passed unchanged to every CacheIndex built here, for both index and
     * updateIndex.
     */
    BigInteger modulus;
    /**
     * Optional; when null, the poll methods skip the updateIndex step and new slots are built with
     * a null file store.
     */
    MapTileFetcher fileStore;
    CacheIndex index;
    /**
     * Handed to each ArchiveCache the slot methods create.
     */
    CacheLocation location;
    /**
     * Outstanding fileSystem request that index is parsed from; it stays null while
     * fileSystem.hasEnoughPrimary returns true, and the loaders retry the request on each call.
     */
    CacheFile cacheFile;
    ClientSession fileSystem;
    /**
     * fileStore request that updateIndex is parsed from; cleared after it is consumed, whether
     * parsing succeeds or fails.
     */
    CacheBuffer pendingBuffer;
    BigInteger exponent;
    /**
     * Survives the reset methods, so slots created after a reset are still compared against the
     * last parsed updateIndex.
     */
    CacheIndex updateIndex;
    /**
     * True once pendingBuffer has been consumed for the current index; a fresh load of index sets
     * it back to false so the update step runs again.
     */
    boolean updated;
    /**
     * One entry per node of index, indexed by slot number; entries stay null until createSlot or
     * openSlot fills them.
     */
    ArchiveCache[] slots;
    public static int threadPriority;

    /**
     * One poll step: slot housekeeping first, then at most one stage of index or updateIndex
     * loading, so callers must keep calling it until updated is true.
     */
    public void syncSlots() {
        if (slots == null) {
            return;
        }
        int i = 0;
        // All slots drain their requests before any slot processes pending work, because the
        // second loop only starts after the first has finished.
        while (i < slots.length) {
            if (slots[i] != null) {
                slots[i].drainRequests((byte) 20);
            }
            i++;
        }
        i = 0;
        while (i < slots.length) {
            if (null != slots[i]) {
                slots[i].processPending((byte) 98);
            }
            i++;
        }
        // While index is missing, loadIndex is the only loading work done; the updateIndex step
        // waits for a later poll.
        if (null == index) {
            loadIndex((byte) -41);
        } else if (null != fileStore && !updated) {
            // Needs at least two polls: one to issue the request, and one after it stops pending
            // to consume it.
            if (pendingBuffer == null) {
                pendingBuffer = fileStore.requestDefaultTile((short) 13964);
            } else if (!pendingBuffer.pending) {
                byte[] bytes = pendingBuffer.getData(2028123283);
                try {
                    // Parsing or reading updateIndex.nodes can throw, for example when it has
                    // fewer nodes than slots; any such exception goes to the catch below.
                    updateIndex = new CacheIndex(new Buffer(bytes), modulus, exponent);
                    int i2 = 0;
                    while (i2 < slots.length) {
                        // Only slots with an attached handler get a flag; the rest are left as
                        // they were.
                        if (null != slots[i2] && slots[i2].isHandlerAttached((byte) 58)) {
                            AppletHost hostInfo = updateIndex.nodes[i2];
                            // The flag is whatever matchesArchive returns for the update node's
                            // width, data, depth and height values, each numeric value multiplied
                            // by a constant.
                            slots[i2].setHandlerFlag(slots[i2].matchesArchive(hostInfo.widthValue * 2052032169, hostInfo.data, -391723161 * hostInfo.depthValue, 116223647 * hostInfo.heightValue, 1367477200),
                                    2116289321);
                        }
                        i2++;
                    }
                } catch (Exception e) {
                    // On failure, every attached slot is set to false, including any set to true
                    // earlier in the loop before the exception.
                    int i2 = 0;
                    while (i2 < slots.length) {
                        if (null != slots[i2] && slots[i2].isHandlerAttached((byte) 56)) {
                            slots[i2].setHandlerFlag(false, 1538109210);
                        }
                        i2++;
                    }
                }
                // Clearing the buffer and setting updated together stop further fetches until
                // index is loaded again.
                pendingBuffer = null;
                updated = true;
            }
        }
    }

    /**
     * Returns true once index exists and false while the file is still unavailable, so callers
     * poll it; each call advances the load by at most one step.
     */
    public boolean loadIndex(byte unused) {
        try {
            if (index != null) {
                return true;
            }
            if (null == cacheFile) {
                // When hasEnoughPrimary returns true, no request is made and false is returned;
                // the next call checks again.
                if (fileSystem.hasEnoughPrimary(388407603)) {
                    return false;
                }
                // The request is kept in cacheFile so later calls wait on the same request instead
                // of issuing a new one.
                cacheFile = fileSystem.createPacket(255, 255, (byte) 0, true, -32509577);
            }
            if (cacheFile.pending) {
                return false;
            }
            // The byte array from the finished request is wrapped in a Buffer and parsed into
            // index.
            Buffer buffer = new Buffer(cacheFile.getData(2028123283));
            index = new CacheIndex(buffer, modulus, exponent);
            // On first load, slots is sized to index.nodes.length, so slot numbers range from 0 to
            // that length minus one.
            if (null == slots) {
                slots = new ArchiveCache[index.nodes.length];
            } else {
                // On a reload, existing slots take the new node's key values, and attached handler
                // flags are cleared because they were computed against the old state.
                int i = 0;
                while (i < slots.length) {
                    if (slots[i] != null) {
                        AppletHost hostInfo = index.nodes[i];
                        slots[i].updateKey(hostInfo.widthValue * 2052032169, hostInfo.data, -391723161 * hostInfo.depthValue, hostInfo.heightValue * 116223647, (byte) 15);
                        if (slots[i].isHandlerAttached((byte) 33)) {
                            slots[i].setHandlerFlag(false, 1691440992);
                        }
                    }
                    i++;
                }
            }
            // Reset so the poll methods fetch and compare updateIndex again for this index.
            updated = false;
            return true;
        } catch (RuntimeException e) {
            // Any RuntimeException is rethrown wrapped with a fixed tag string.
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("nz.y(").append(')').toString());
        }
    }

    /**
     * Drops the loaded index and both requests, then issues a new index request at once when
     * fileSystem allows it; slots and updateIndex are kept.
     */
    public void clearState(byte unused) {
        try {
            index = null;
            cacheFile = null;
            pendingBuffer = null;
            updated = false;
            if (!fileSystem.hasEnoughPrimary(388407603)) {
                cacheFile = fileSystem.createPacket(255, 255, (byte) 0, true, -1079870212);
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("nz.s(").append(')').toString());
        }
    }

    /**
     * Same poll step as syncSlots.
     */
    public void syncSlotsAll() {
        if (slots == null) {
            return;
        }
        int i = 0;
        while (i < slots.length) {
            if (slots[i] != null) {
                slots[i].drainRequests((byte) 13);
            }
            i++;
        }
        i = 0;
        while (i < slots.length) {
            if (null != slots[i]) {
                slots[i].processPending((byte) 86);
            }
            i++;
        }
        if (null == index) {
            loadIndex((byte) -42);
        } else if (null != fileStore && !updated) {
            if (pendingBuffer == null) {
                pendingBuffer = fileStore.requestDefaultTile((short) 15826);
            } else if (!pendingBuffer.pending) {
                byte[] bytes = pendingBuffer.getData(2028123283);
                try {
                    updateIndex = new CacheIndex(new Buffer(bytes), modulus, exponent);
                    int i2 = 0;
                    while (i2 < slots.length) {
                        if (null != slots[i2] && slots[i2].isHandlerAttached((byte) 10)) {
                            AppletHost hostInfo = updateIndex.nodes[i2];
                            slots[i2].setHandlerFlag(slots[i2].matchesArchive(hostInfo.widthValue * 2052032169, hostInfo.data, -391723161 * hostInfo.depthValue, 116223647 * hostInfo.heightValue, 1367477200),
                                    1961272063);
                        }
                        i2++;
                    }
                } catch (Exception e) {
                    int i2 = 0;
                    while (i2 < slots.length) {
                        if (null != slots[i2] && slots[i2].isHandlerAttached((byte) 94)) {
                            slots[i2].setHandlerFlag(false, 1885024913);
                        }
                        i2++;
                    }
                }
                pendingBuffer = null;
                updated = true;
            }
        }
    }

    /**
     * Same poll step as syncSlots, with RuntimeExceptions rethrown wrapped.
     */
    public void syncSlotsChecked(int unused) {
        try {
            if (slots == null) {
                return;
            }
            int i = 0;
            while (i < slots.length) {
                if (slots[i] != null) {
                    slots[i].drainRequests((byte) 127);
                }
                i++;
            }
            i = 0;
            while (i < slots.length) {
                if (null != slots[i]) {
                    slots[i].processPending((byte) 56);
                }
                i++;
            }
            if (null == index) {
                loadIndex((byte) -22);
            } else if (null != fileStore && !updated) {
                if (pendingBuffer == null) {
                    pendingBuffer = fileStore.requestDefaultTile((short) 32688);
                } else if (!pendingBuffer.pending) {
                    byte[] bytes = pendingBuffer.getData(2028123283);
                    try {
                        updateIndex = new CacheIndex(new Buffer(bytes), modulus, exponent);
                        int i2 = 0;
                        while (i2 < slots.length) {
                            if (null != slots[i2] && slots[i2].isHandlerAttached((byte) 109)) {
                                AppletHost hostInfo = updateIndex.nodes[i2];
                                slots[i2].setHandlerFlag(slots[i2].matchesArchive(hostInfo.widthValue * 2052032169, hostInfo.data, -391723161 * hostInfo.depthValue, 116223647 * hostInfo.heightValue, 1367477200),
                                        1751653779);
                            }
                            i2++;
                        }
                    } catch (Exception e) {
                        int i2 = 0;
                        while (i2 < slots.length) {
                            if (null != slots[i2] && slots[i2].isHandlerAttached((byte) 23)) {
                                slots[i2].setHandlerFlag(false, 2007506752);
                            }
                            i2++;
                        }
                    }
                    pendingBuffer = null;
                    updated = true;
                }
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("nz.d(").append(')').toString());
        }
    }

    /**
     * Delegates to createSlot with archiveFlag fixed at true.
     */
    public ArchiveCache create(int slotIndex, Position position, Position position2, boolean useFileStore, int unused) {
        try {
            return createSlot(slotIndex, position, position2, true, useFileStore, 741222842);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("nz.h(").append(')').toString());
        }
    }

    /**
     * Same load steps and return values as loadIndex, without the exception wrapping.
     */
    public boolean tryLoadIndex() {
        if (index != null) {
            return true;
        }
        if (null == cacheFile) {
            if (fileSystem.hasEnoughPrimary(388407603)) {
                return false;
            }
            cacheFile = fileSystem.createPacket(255, 255, (byte) 0, true, 1161831689);
        }
        if (cacheFile.pending) {
            return false;
        }
        Buffer buffer = new Buffer(cacheFile.getData(2028123283));
        index = new CacheIndex(buffer, modulus, exponent);
        if (null == slots) {
            slots = new ArchiveCache[index.nodes.length];
        } else {
            int i = 0;
            while (i < slots.length) {
                if (slots[i] != null) {
                    AppletHost hostInfo = index.nodes[i];
                    slots[i].updateKey(hostInfo.widthValue * 2052032169, hostInfo.data, -391723161 * hostInfo.depthValue, hostInfo.heightValue * 116223647, (byte) 15);
                    if (slots[i].isHandlerAttached((byte) 127)) {
                        slots[i].setHandlerFlag(false, 2091826609);
                    }
                }
                i++;
            }
        }
        updated = false;
        return true;
    }

    /**
     * Same reset as clearState, without the exception wrapping.
     */
    public void resetIndex() {
        index = null;
        cacheFile = null;
        pendingBuffer = null;
        updated = false;
        if (!fileSystem.hasEnoughPrimary(388407603)) {
            cacheFile = fileSystem.createPacket(255, 255, (byte) 0, true, -352032852);
        }
    }

    /**
     * Same load steps and return values as loadIndex, without the exception wrapping.
     */
    public boolean loadIndexAgain() {
        if (index != null) {
            return true;
        }
        if (null == cacheFile) {
            if (fileSystem.hasEnoughPrimary(388407603)) {
                return false;
            }
            cacheFile = fileSystem.createPacket(255, 255, (byte) 0, true, -514222786);
        }
        if (cacheFile.pending) {
            return false;
        }
        Buffer buffer = new Buffer(cacheFile.getData(2028123283));
        index = new CacheIndex(buffer, modulus, exponent);
        if (null == slots) {
            slots = new ArchiveCache[index.nodes.length];
        } else {
            int i = 0;
            while (i < slots.length) {
                if (slots[i] != null) {
                    AppletHost hostInfo = index.nodes[i];
                    slots[i].updateKey(hostInfo.widthValue * 2052032169, hostInfo.data, -391723161 * hostInfo.depthValue, hostInfo.heightValue * 116223647, (byte) 15);
                    if (slots[i].isHandlerAttached((byte) 22)) {
                        slots[i].setHandlerFlag(false, 1797906892);
                    }
                }
                i++;
            }
        }
        updated = false;
        return true;
    }

    /**
     * Same reset as clearState.
     */
    public void resetCache() {
        index = null;
        cacheFile = null;
        pendingBuffer = null;
        updated = false;
        if (!fileSystem.hasEnoughPrimary(388407603)) {
            cacheFile = fileSystem.createPacket(255, 255, (byte) 0, true, 1933840606);
        }
    }

    /**
     * Same reset as clearState.
     */
    public void resetFile() {
        index = null;
        cacheFile = null;
        pendingBuffer = null;
        updated = false;
        if (!fileSystem.hasEnoughPrimary(388407603)) {
            cacheFile = fileSystem.createPacket(255, 255, (byte) 0, true, 737489111);
        }
    }

    /**
     * Same reset as clearState.
     */
    public void resetBuffer() {
        index = null;
        cacheFile = null;
        pendingBuffer = null;
        updated = false;
        if (!fileSystem.hasEnoughPrimary(388407603)) {
            cacheFile = fileSystem.createPacket(255, 255, (byte) 0, true, 1881127321);
        }
    }

    /**
     * Unwrapped counterpart of create; archiveFlag is fixed at true.
     */
    public ArchiveCache getOrCreateSlot(int slotIndex, Position position, Position position2, boolean useFileStore) {
        return createSlot(slotIndex, position, position2, true, useFileStore, 1516377825);
    }

    /**
     * Returns the slot for slotIndex, creating it on first use from index's node; throws a bare
     * RuntimeException when index is not loaded or slotIndex is out of range.
     */
    ArchiveCache openSlot(int slotIndex, Position velocity, Position position, boolean archiveFlag, boolean useFileStore) {
        if (null == index) {
            throw new RuntimeException();
        }
        // With 12 nodes, slotIndex 0 to 11 is accepted, and -1 or 12 falls through to the throw.
        if (slotIndex >= 0 && slotIndex < slots.length) {
            // An existing slot is returned as is; the Position, flag and useFileStore arguments
            // are then ignored.
            if (slots[slotIndex] != null) {
                return slots[slotIndex];
            }
            AppletHost hostInfo = index.nodes[slotIndex];
            // fileStore is passed only when useFileStore is true; otherwise the entry gets null.
            ArchiveCache entry = new ArchiveCache(slotIndex, velocity, position, fileSystem, useFileStore ? fileStore : null, location, hostInfo.widthValue * 2052032169, hostInfo.data, -391723161 * hostInfo.depthValue, archiveFlag,
                    116223647 * hostInfo.heightValue);
            slots[slotIndex] = entry;
            // When updateIndex is already parsed, a new fileStore-backed slot gets its handler
            // flag right away, because the poll methods compare against updateIndex only once.
            if (null != updateIndex && useFileStore) {
                AppletHost hostInfo2 = updateIndex.nodes[slotIndex];
                slots[slotIndex].setHandlerFlag(slots[slotIndex].matchesArchive(hostInfo2.widthValue * 2052032169, hostInfo2.data, -391723161 * hostInfo2.depthValue, hostInfo2.heightValue * 116223647, 1367477200), 1906655525);
            }
            return entry;
        }
        throw new RuntimeException();
    }

    /**
     * Same lookup and creation as openSlot, with every RuntimeException, including the not-loaded
     * and out-of-range ones, rethrown wrapped.
     */
    ArchiveCache createSlot(int slotIndex, Position velocity, Position position, boolean archiveFlag, boolean useFileStore, int unused) {
        try {
            if (null == index) {
                throw new RuntimeException();
            }
            if (slotIndex >= 0 && slotIndex < slots.length) {
                if (slots[slotIndex] != null) {
                    return slots[slotIndex];
                }
                AppletHost hostInfo = index.nodes[slotIndex];
                ArchiveCache entry = new ArchiveCache(slotIndex, velocity, position, fileSystem, useFileStore ? fileStore : null, location, hostInfo.widthValue * 2052032169, hostInfo.data, -391723161 * hostInfo.depthValue, archiveFlag,
                        116223647 * hostInfo.heightValue);
                slots[slotIndex] = entry;
                if (null != updateIndex && useFileStore) {
                    AppletHost hostInfo2 = updateIndex.nodes[slotIndex];
                    slots[slotIndex].setHandlerFlag(slots[slotIndex].matchesArchive(hostInfo2.widthValue * 2052032169, hostInfo2.data, -391723161 * hostInfo2.depthValue, hostInfo2.heightValue * 116223647, 1367477200), 2122417015);
                }
                return entry;
            }
            throw new RuntimeException();
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("nz.k(").append(')').toString());
        }
    }

    /**
     * Stores its collaborators and starts both downloads, so the first poll calls may only need to
     * wait for them to finish.
     */
    public CameraState(ClientSession clientSession, MapTileFetcher mapTileFetcher, CacheLocation cacheLocation, BigInteger modulusValue, BigInteger exponentValue) {
        try {
            updated = false;
            fileSystem = clientSession;
            fileStore = mapTileFetcher;
            location = cacheLocation;
            modulus = modulusValue;
            exponent = exponentValue;
            // The index request is issued only when hasEnoughPrimary returns false; otherwise
            // loadIndex issues it later.
            if (!fileSystem.hasEnoughPrimary(388407603)) {
                cacheFile = fileSystem.createPacket(255, 255, (byte) 0, true, 1009089645);
            }
            // Without a fileStore, pendingBuffer stays null and the update step never runs.
            if (null != fileStore) {
                pendingBuffer = fileStore.requestDefaultTile((short) 3548);
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("nz.<init>(").append(')').toString());
        }
    }

    /**
     * Same poll step as syncSlots.
     */
    public void syncUpdate() {
        if (slots == null) {
            return;
        }
        int i = 0;
        while (i < slots.length) {
            if (slots[i] != null) {
                slots[i].drainRequests((byte) 85);
            }
            i++;
        }
        i = 0;
        while (i < slots.length) {
            if (null != slots[i]) {
                slots[i].processPending((byte) 32);
            }
            i++;
        }
        if (null == index) {
            loadIndex((byte) 21);
        } else if (null != fileStore && !updated) {
            if (pendingBuffer == null) {
                pendingBuffer = fileStore.requestDefaultTile((short) 11709);
            } else if (!pendingBuffer.pending) {
                byte[] bytes = pendingBuffer.getData(2028123283);
                try {
                    updateIndex = new CacheIndex(new Buffer(bytes), modulus, exponent);
                    int i2 = 0;
                    while (i2 < slots.length) {
                        if (null != slots[i2] && slots[i2].isHandlerAttached((byte) 114)) {
                            AppletHost hostInfo = updateIndex.nodes[i2];
                            slots[i2].setHandlerFlag(slots[i2].matchesArchive(hostInfo.widthValue * 2052032169, hostInfo.data, -391723161 * hostInfo.depthValue, 116223647 * hostInfo.heightValue, 1367477200),
                                    1856987468);
                        }
                        i2++;
                    }
                } catch (Exception e) {
                    int i2 = 0;
                    while (i2 < slots.length) {
                        if (null != slots[i2] && slots[i2].isHandlerAttached((byte) 79)) {
                            slots[i2].setHandlerFlag(false, 2014746353);
                        }
                        i2++;
                    }
                }
                pendingBuffer = null;
                updated = true;
            }
        }
    }
    /**
     * Script op: takes one string from objStack and two ints from intStack (start, then end) and
     * writes text.substring(start, end) back to objStack.
     */
    static final void substringOp(ScriptStack stack, int unused) {
        try {
            String text = (String) stack.objStack[(stack.localPtr -= -169353371) * -1728759187];
            stack.stackPtr -= 427178994;
            int start = stack.intStack[-638249911 * stack.stackPtr];
            int end = stack.intStack[-638249911 * stack.stackPtr + 1];
            // For text "abcdef" with start 1 and end 4 the result is "bcd"; a negative start, an
            // end past the length, or start greater than end throws, and the exception is wrapped.
            stack.objStack[(stack.localPtr -= 169353371) * -1728759187 - 1] = text.substring(start, end);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("nz.adb(").append(')').toString());
        }
    }



    /**
     * Sets component's bkType and modelParam to fixed values and bmModelId from client.gameCycle
     * scaled by a constant, then runs a command for it under the condition below.
     */
    static final void resetActorState(Component component, ComponentSpec componentSpec, ScriptStack scriptStack, int unused) {
        try {
            component.bkType = 810948247;
            component.bmModelId = client.gameCycle * -1825169577;
            component.modelParam = 0;
            // The command runs only when the scaled shapeKey equals -1 and componentSpec is not
            // marked copied; it is given the scaled componentId.
            if (-1 == component.shapeKey * 413723477 && !componentSpec.copied) {
                ScriptCallOp.invokeCommand(987248831 * component.componentId, (byte) 61);
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("nz.gy(").append(')').toString());
        }
    }

}
