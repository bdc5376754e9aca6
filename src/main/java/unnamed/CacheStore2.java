/*
 * Keeps four caches (config definitions, models, animations, textures) and builds a LocDefinition
 * from an archive file whenever configCache has no entry for the requested id, then stores the
 * result under that id. Every loader follows the same path: look in configCache under its lock,
 * fetch the bytes under the archive's lock, decode into a fresh definition seeded with a clone of
 * defaultOptions, then strip the options if the store is not in members mode. Each setter of
 * membersOnly clears all four caches when the flag changes, because cached definitions were built
 * under the old flag. The generation setters clear only the model, animation and texture caches,
 * so configCache survives them.
 */
package unnamed;

public class CacheStore2
{
    final HashCache modelCache;
    final ConfigSource archiveIndex;
    /**
     * When false, any definition whose own membersOnly is set loses its options and
     * fallbackOptions as it is built. Changing this flag through any setter clears every cache, so
     * cached definitions are rebuilt under the new value.
     */
    boolean membersOnly;
    /**
     * Replaced by a fresh Pair of two nulls by clearCaches, clearAll, resetAll and flush.
     */
    Pair pendingDeletes;
    final ResourceCache2 backupArchive;
    /**
     * Equal to the literal size the constructor gives configCache. setCapacity and the other
     * resizers take their size from their argument instead.
     */
    public static final int DEFAULT_CAPACITY = 256;
    final ResourceCache2               archive;
    final Bits                          archiveType;
    /**
     * Not final because setCapacity, reinitCache, rebuildCache, resetCapacity and replaceCache
     * each swap in a new, empty HashCache.
     */
    HashCache configCache;
    final HashCache                     textureCache;
    /**
     * Holds the generation setters' argument multiplied by a fixed constant, not the argument
     * itself.
     */
    int                                 generation;
    /**
     * Six entries that every definition's options start from. Each load takes a clone, so a
     * definition that changes its own array leaves this one untouched.
     */
    final String[]                      defaultOptions;
    /**
     * Replaced by a new array of four empty slots whenever all caches are cleared.
     */
    ModelBuilder[]                      loadingSlots;
    final HashCache animCache;
    
    /**
     * Does nothing if the flag already has this value. Otherwise it stores the flag and clears all
     * four caches, which forces definitions to be rebuilt with or without their options.
     * setFreeToPlay, setPrivileged, setP2p, setLimited and setAllowed do the same and differ only
     * in the byte passed to clearCaches.
     */
    public void setRestricted(final boolean membersOnly) {
        if (membersOnly == this.membersOnly) {
            return;
        }
        this.membersOnly = membersOnly;
        this.clearCaches((byte)(-58));
    }
    
    public void setFreeToPlay(final boolean membersOnly) {
        if (membersOnly == this.membersOnly) {
            return;
        }
        this.membersOnly = membersOnly;
        this.clearCaches((byte)(-33));
    }
    
    /**
     * Same toggle as setRestricted, except that a RuntimeException from clearing is rethrown
     * wrapped by ExceptionWrapper with the tag "tx.s(" + ")".
     */
    public void setMembersOnly(final boolean membersOnly, final int n) {
        try {
            if (membersOnly == this.membersOnly) {
                return;
            }
            this.membersOnly = membersOnly;
            this.clearCaches((byte)(-36));
        }
        catch (RuntimeException ex) {
            throw ExceptionWrapper.wrapException(ex, "tx.s(" + ')');
        }
    }
    
    /** Same as setMembersOnly. */
    public void setEnabled(final boolean membersOnly, final int n) {
        this.setMembersOnly(membersOnly, n);
    }

    /** Same as clearCaches. */
    public void discard(final byte b) {
        this.clearCaches(b);
    }

    /** Same as setCurrentGeneration: takes the detail flags and drops built models. */
    public void applyModifiers(final int flags, final int n) {
        this.setCurrentGeneration(flags, n);
    }

    /**
     * Replaces configCache with an empty cache of size n, dropping every cached definition. The
     * other three caches keep their contents and sizes. reinitCache, rebuildCache, resetCapacity
     * and replaceCache do the same.
     */
    public void setCapacity(final int n) {
        this.configCache = new HashCache(n);
    }
    
    /**
     * The four caches get fixed sizes of 256, 500, 30 and 50. defaultOptions is chosen last, based
     * on archiveType. archive may be null here, but the definition loaders synchronize on it, so
     * they require it to be non-null.
     */
    public CacheStore2(final Bits archiveType, final ConfigSource archiveIndex, final boolean membersOnly, final ResourceCache2 archive, final ResourceCache2 backupArchive) {
        try {
            this.configCache = new HashCache(256);
            this.modelCache = new HashCache(500);
            this.animCache = new HashCache(30);
            this.textureCache = new HashCache(50);
            this.loadingSlots = new ModelBuilder[4];
            this.pendingDeletes = new Pair(null, null);
            this.archiveType = archiveType;
            this.archiveIndex = archiveIndex;
            this.membersOnly = membersOnly;
            this.archive = archive;
            this.backupArchive = backupArchive;
            // With an archive present, it is asked for its group count and for the file count of
            // the last group; for example, a group size of 10 makes lastGroup 9.
            if (this.archive != null) {
                final int lastGroup = this.archive.getGroupSize(1726494131) - 1;
                GameConstants.packer.getCapacity(-499232229);
                this.archive.getFileCountOf(lastGroup, -1012984952);
            }
            // Only for Bits.DEFAULT is the sixth option slot filled, with FontType.defaultType
            // loaded against archiveIndex. For any other type, every definition starts with six
            // null options.
            if (this.archiveType == Bits.DEFAULT) {
                this.defaultOptions = new String[] { null, null, null, null, null, FontType.defaultType.load(this.archiveIndex, -25515507) };
            }
            else {
                this.defaultOptions = new String[] { null, null, null, null, null, null };
            }
        }
        catch (RuntimeException ex) {
            throw ExceptionWrapper.wrapException(ex, "tx.<init>(" + ')');
        }
    }
    
    /**
     * Clears the four caches one after another, each inside its own lock, so no two cache locks
     * are held at once. It then gives loadingSlots and pendingDeletes fresh empty values.
     * clearAll, resetAll, flush and both discard overloads end in the same state.
     */
    public void clearCaches(final byte b) {
        try {
            synchronized (this.configCache) {
                this.configCache.clear(-488975285);
            }
            synchronized (this.modelCache) {
                this.modelCache.clear(78681791);
            }
            synchronized (this.animCache) {
                this.animCache.clear(1670269662);
            }
            synchronized (this.textureCache) {
                this.textureCache.clear(205014727);
            }
            // The array and the pair are replaced, not emptied in place, so a caller still holding
            // the old array keeps its contents.
            this.loadingSlots = new ModelBuilder[4];
            this.pendingDeletes = new Pair(null, null);
        }
        catch (RuntimeException ex) {
            throw ExceptionWrapper.wrapException(ex, "tx.d(" + ')');
        }
    }

    /** Same as clearCaches. */
    public void discard(final int b) {
        this.clearCaches((byte) b);
    }
    
    /**
     * Passes n to expire on each of the four caches, under that cache's lock. removeAll and
     * evictAll have the same body but no exception wrapping.
     */
    public void removeFromAll(final int n, final int n2) {
        try {
            synchronized (this.configCache) {
                this.configCache.expire(n, -1411003428);
            }
            synchronized (this.modelCache) {
                this.modelCache.expire(n, -1411003428);
            }
            synchronized (this.animCache) {
                this.animCache.expire(n, -1411003428);
            }
            synchronized (this.textureCache) {
                this.textureCache.expire(n, -1411003428);
            }
        }
        catch (RuntimeException ex) {
            throw ExceptionWrapper.wrapException(ex, "tx.o(" + ')');
        }
    }

    /**
     * Stores n multiplied by a fixed constant in generation, then clears the model, animation and
     * texture caches. configCache is left alone, so decoded definitions survive a generation
     * change. Unlike clearCaches, this keeps loadingSlots and pendingDeletes. setGeneration and
     * applyGeneration do the same without the wrapping.
     */
    public void setCurrentGeneration(final int n, final int n2) {
        try {
            generation = n * 1581372857;
            synchronized (modelCache) {
                modelCache.clear(1863040669);
            }
            synchronized (animCache) {
                animCache.clear(-1228799334);
            }
            synchronized (textureCache) {
                textureCache.clear(552614895);
            }
        }
        catch (RuntimeException ex) {
            throw ExceptionWrapper.wrapException(ex, "tx.h(" + ')');
        }
    }
    
    /**
     * Returns the cached definition for n if there is one; otherwise it reads the archive file,
     * builds a new definition and caches it. The config lock is released before the archive lock
     * is taken, so the two locks are never held together.
     */
    public LocDefinition getDefinition(final int n, final int unused) {
        synchronized (this.configCache) {
            final LocDefinition cached = (LocDefinition)this.configCache.take(n);
            if (null != cached) {
                return cached;
            }
        }
        byte[] data;
        synchronized (this.archive) {
            // The packer turns n into the group and file arguments for getFileDataFor. A null
            // result means there is no file, and the definition is then built from defaults only.
            data = this.archive.getFileDataFor(GameConstants.packer.shiftValue(n, (byte)5), GameConstants.packer.maskValue(n, (byte)(-1)), (byte)(60));
        }

        final LocDefinition definition = new LocDefinition();
        // id holds n multiplied by a fixed constant, not n itself.
        definition.id = 2139419033 * n;
        definition.owner = this;
        // A clone, so decoding and the members stripping below change only this definition's
        // array, never defaultOptions.
        definition.options = this.defaultOptions.clone();
        if (null != data) {
            definition.decode(new Buffer(data), 1872503440);
        }
        // postDecode runs even when no data was found, so a missing file still yields a finished
        // definition.
        definition.postDecode(-2054352953);
        // When resetCounter is set, counter is forced to 0 after postDecode, overriding whatever
        // decode or postDecode left there.
        if (definition.resetCounter) {
            definition.counter = 0;
        }
        // Members-only definitions lose both option arrays when this store is not in members mode.
        // Because the result is cached, a later change of membersOnly must clear configCache, and
        // every membersOnly setter does this through clearCaches.
        if (!this.membersOnly && definition.membersOnly) {
            definition.options = null;
            definition.fallbackOptions = null;
        }
        // The definition is added and returned inside the same lock, keyed by n as passed rather
        // than by the scaled id.
        synchronized (this.configCache) {
            this.configCache.add(definition, n);
            return definition;
        }
    }
    
    /**
     * The name the scene's callers use for getDefinition.
     */
    public LocDefinition get(final int n, final int unused) {
        return this.getDefinition(n, unused);
    }
    
    /**
     * Another name for getDefinition; the second argument is passed straight through.
     */
    public LocDefinition getEntry(final int n, final int unused) {
        return this.getDefinition(n, unused);
    }
    
    /**
     * Follows the same path as getDefinition and differs only in the constant byte arguments given
     * to the packer, the archive and decode. loadNpcDef, loadItemDef and loadFloorDef repeat it.
     * All five share configCache keyed by n, so whichever loader first builds a given n decides
     * the object the others return for it.
     */
    public LocDefinition loadLocDef(final int n) {
        synchronized (this.configCache) {
            final LocDefinition cached = (LocDefinition)this.configCache.take(n);
            if (null != cached) {
                return cached;
            }
        }
        byte[] data;
        synchronized (this.archive) {
            data = this.archive.getFileDataFor(GameConstants.packer.shiftValue(n, (byte)5), GameConstants.packer.maskValue(n, (byte)(-51)), (byte)(-92));
        }
        final LocDefinition definition = new LocDefinition();
        definition.id = 2139419033 * n;
        definition.owner = this;
        definition.options = this.defaultOptions.clone();
        if (null != data) {
            definition.decode(new Buffer(data), 2072964913);
        }
        definition.postDecode(1539937167);
        if (definition.resetCounter) {
            definition.counter = 0;
        }
        if (!this.membersOnly && definition.membersOnly) {
            definition.options = null;
            definition.fallbackOptions = null;
        }
        synchronized (this.configCache) {
            this.configCache.add(definition, n);
            return definition;
        }
    }
    
    public LocDefinition loadNpcDef(final int n) {
        synchronized (this.configCache) {
            final LocDefinition cached = (LocDefinition)this.configCache.take(n);
            if (null != cached) {
                return cached;
            }
        }
        byte[] data;
        synchronized (this.archive) {
            data = this.archive.getFileDataFor(GameConstants.packer.shiftValue(n, (byte)5), GameConstants.packer.maskValue(n, (byte)(-35)), (byte)(-31));
        }
        final LocDefinition definition = new LocDefinition();
        definition.id = 2139419033 * n;
        definition.owner = this;
        definition.options = this.defaultOptions.clone();
        if (null != data) {
            definition.decode(new Buffer(data), 1766884686);
        }
        definition.postDecode(1064712338);
        if (definition.resetCounter) {
            definition.counter = 0;
        }
        if (!this.membersOnly && definition.membersOnly) {
            definition.options = null;
            definition.fallbackOptions = null;
        }
        synchronized (this.configCache) {
            this.configCache.add(definition, n);
            return definition;
        }
    }
    
    public void reinitCache(final int n, final int n2) {
        try {
            this.configCache = new HashCache(n);
        }
        catch (RuntimeException ex) {
            throw ExceptionWrapper.wrapException(ex, "tx.k(" + ')');
        }
    }
    
    public void removeAll(final int n) {
        synchronized (this.configCache) {
            this.configCache.expire(n, -1411003428);
        }
        synchronized (this.modelCache) {
            this.modelCache.expire(n, -1411003428);
        }
        synchronized (this.animCache) {
            this.animCache.expire(n, -1411003428);
        }
        synchronized (this.textureCache) {
            this.textureCache.expire(n, -1411003428);
        }
    }
    
    public void setPrivileged(final boolean membersOnly) {
        if (membersOnly == this.membersOnly) {
            return;
        }
        this.membersOnly = membersOnly;
        this.clearCaches((byte)(-125));
    }
    
    public LocDefinition loadItemDef(final int n) {
        synchronized (this.configCache) {
            final LocDefinition cached = (LocDefinition)this.configCache.take(n);
            if (null != cached) {
                return cached;
            }
        }
        byte[] data;
        synchronized (this.archive) {
            data = this.archive.getFileDataFor(GameConstants.packer.shiftValue(n, (byte)5), GameConstants.packer.maskValue(n, (byte)(-21)), (byte)(105));
        }
        final LocDefinition definition = new LocDefinition();
        definition.id = 2139419033 * n;
        definition.owner = this;
        definition.options = this.defaultOptions.clone();
        if (null != data) {
            definition.decode(new Buffer(data), 1643686169);
        }
        definition.postDecode(1489849258);
        if (definition.resetCounter) {
            definition.counter = 0;
        }
        if (!this.membersOnly && definition.membersOnly) {
            definition.options = null;
            definition.fallbackOptions = null;
        }
        synchronized (this.configCache) {
            this.configCache.add(definition, n);
            return definition;
        }
    }
    
    public void setP2p(final boolean membersOnly) {
        if (membersOnly == this.membersOnly) {
            return;
        }
        this.membersOnly = membersOnly;
        this.clearCaches((byte)(-102));
    }
    
    public void setLimited(final boolean membersOnly) {
        if (membersOnly == this.membersOnly) {
            return;
        }
        this.membersOnly = membersOnly;
        this.clearCaches((byte)(-112));
    }
    
    public void rebuildCache(final int n) {
        this.configCache = new HashCache(n);
    }
    
    public void setGeneration(final int n) {
        this.generation = n * 1581372857;
        synchronized (this.modelCache) {
            this.modelCache.clear(1067176775);
        }
        synchronized (this.animCache) {
            this.animCache.clear(-1074101719);
        }
        synchronized (this.textureCache) {
            this.textureCache.clear(-222305306);
        }
    }
    
    public void applyGeneration(final int n) {
        this.generation = n * 1581372857;
        synchronized (this.modelCache) {
            this.modelCache.clear(-1284399429);
        }
        synchronized (this.animCache) {
            this.animCache.clear(-306182565);
        }
        synchronized (this.textureCache) {
            this.textureCache.clear(1886468181);
        }
    }
    
    public void clearAll() {
        synchronized (this.configCache) {
            this.configCache.clear(1565987711);
        }
        synchronized (this.modelCache) {
            this.modelCache.clear(177280191);
        }
        synchronized (this.animCache) {
            this.animCache.clear(-1751560797);
        }
        synchronized (this.textureCache) {
            this.textureCache.clear(2125514329);
        }
        this.loadingSlots = new ModelBuilder[4];
        this.pendingDeletes = new Pair(null, null);
    }
    
    public void resetCapacity(final int n) {
        this.configCache = new HashCache(n);
    }
    
    public void replaceCache(final int n) {
        this.configCache = new HashCache(n);
    }
    
    /**
     * Same as loadLocDef, but any RuntimeException, including one from a failed decode, is
     * rethrown wrapped with the tag "tx.y(" + ")".
     */
    public LocDefinition loadFloorDef(final int n, final byte b) {
        try {
            synchronized (this.configCache) {
                final LocDefinition cached = (LocDefinition)this.configCache.take(n);
                if (null != cached) {
                    return cached;
                }
            }
            
            byte[] data;
            synchronized (this.archive) {
                data = this.archive.getFileDataFor(GameConstants.packer.shiftValue(n, (byte)5), GameConstants.packer.maskValue(n, (byte)(-102)), (byte)(11));
            }
            final LocDefinition definition = new LocDefinition();
            definition.id = 2139419033 * n;
            definition.owner = this;
            definition.options = this.defaultOptions.clone();
            if (null != data) {
                definition.decode(new Buffer(data), 1876817964);
            }
            definition.postDecode(-789096825);
            if (definition.resetCounter) {
                definition.counter = 0;
            }
            if (!this.membersOnly && definition.membersOnly) {
                definition.options = null;
                definition.fallbackOptions = null;
            }
            synchronized (this.configCache) {
                this.configCache.add(definition, n);
                return definition;
            }
        }
        catch (RuntimeException ex) {
            throw ExceptionWrapper.wrapException(ex, "tx.y(" + ')');
        }
    }
    
    public void resetAll() {
        synchronized (this.configCache) {
            this.configCache.clear(-291787186);
        }
        synchronized (this.modelCache) {
            this.modelCache.clear(1502768169);
        }
        synchronized (this.animCache) {
            this.animCache.clear(-1757303479);
        }
        synchronized (this.textureCache) {
            this.textureCache.clear(1059485960);
        }
        this.loadingSlots = new ModelBuilder[4];
        this.pendingDeletes = new Pair(null, null);
    }
    
    public void setAllowed(final boolean membersOnly) {
        if (membersOnly == this.membersOnly) {
            return;
        }
        this.membersOnly = membersOnly;
        this.clearCaches((byte)(-71));
    }
    
    /**
     * Calls trim on each of the four caches under that cache's own lock; softClear has the same
     * body. Unlike the clear methods, it leaves loadingSlots and pendingDeletes untouched.
     */
    public void purgeAll(final short n) {
        try {
            synchronized (this.configCache) {
                this.configCache.trim(83032246);
            }
            synchronized (this.modelCache) {
                this.modelCache.trim(1353497427);
            }
            synchronized (this.animCache) {
                this.animCache.trim(935761057);
            }
            synchronized (this.textureCache) {
                this.textureCache.trim(705681173);
            }
        }
        catch (RuntimeException ex) {
            throw ExceptionWrapper.wrapException(ex, "tx.u(" + ')');
        }
    }
    
    /** flush with the dummy ModeKind.runStartupTasks passes. */
    public void flush(int dummy) {
        this.flush();
    }

    public void flush() {
        synchronized (this.configCache) {
            this.configCache.clear(-1707978828);
        }
        synchronized (this.modelCache) {
            this.modelCache.clear(1846580604);
        }
        synchronized (this.animCache) {
            this.animCache.clear(-537748274);
        }
        synchronized (this.textureCache) {
            this.textureCache.clear(369319598);
        }
        this.loadingSlots = new ModelBuilder[4];
        this.pendingDeletes = new Pair(null, null);
    }
    
    public void evictAll(final int n) {
        synchronized (this.configCache) {
            this.configCache.expire(n, -1411003428);
        }
        synchronized (this.modelCache) {
            this.modelCache.expire(n, -1411003428);
        }
        synchronized (this.animCache) {
            this.animCache.expire(n, -1411003428);
        }
        synchronized (this.textureCache) {
            this.textureCache.expire(n, -1411003428);
        }
    }
    
    public void softClear() {
        synchronized (this.configCache) {
            this.configCache.trim(1671700900);
        }
        synchronized (this.modelCache) {
            this.modelCache.trim(456050566);
        }
        synchronized (this.animCache) {
            this.animCache.trim(2069872414);
        }
        synchronized (this.textureCache) {
            this.textureCache.trim(732966083);
        }
    }
    
    /**
     * Takes an int from intStack as a one-based index into the action names of the current frame's
     * component. The frame is secondaryData when flagBool is set, otherwise primaryData. It writes
     * the name at index - 1 to objStack, or an empty string when there is no array, the index is
     * past its end or the entry is null. For example, 1 yields actionNames[0].
     */
    static final void pushParamString(final ScriptStack stack, final int n) {
        try {
            final Component component = (stack.flagBool ? stack.secondaryData : stack.primaryData).component;
            int index = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
            --index;
            if (component.actionNames != null && index < component.actionNames.length && null != component.actionNames[index]) {
                stack.objStack[(stack.localPtr -= 169353371) * -1728759187 - 1] = component.actionNames[index];
            }
            else {
                stack.objStack[(stack.localPtr -= 169353371) * -1728759187 - 1] = "";
            }
        }
        catch (RuntimeException ex) {
            throw ExceptionWrapper.wrapException(ex, "tx.qx(" + ')');
        }
    }
    
    /**
     * Moves stackPtr back and passes the two ints at the new position, in stack order, to
     * RenderOp.fillAndSubmit together with Globals.localPlayer.
     */
    static final void pushMinimapMark(final ScriptStack stack, final int n) {
        try {
            stack.stackPtr -= 427178994;
            RenderOp.fillAndSubmit(Globals.localPlayer, stack.intStack[stack.stackPtr * -638249911], stack.intStack[1 + -638249911 * stack.stackPtr], 305258888);
        }
        catch (RuntimeException ex) {
            throw ExceptionWrapper.wrapException(ex, "tx.tc(" + ')');
        }
    }
    
    /**
     * Builds a string from length bytes starting at offset. Each byte is read unsigned, zero bytes
     * are dropped, and any other value outside 128 to 159 becomes the char with the same number.
     * The result can therefore be shorter than length; for example, the bytes 72, 0, 105 give
     * "Hi". offset plus length must not go past the array's end, or the index error is rethrown
     * wrapped.
     */
    public static String decodeText(final byte[] bytes, final int offset, final int length, final int n) {
        try {
            final char[] chars = new char[length];
            int count = 0;
            for (int i = 0; i < length; ++i) {
                int value = bytes[i + offset] & 0xFF;
                if (value != 0) {
                    // bytes 128-159 map through the extended character table
                    if (value >= 128 && value < 160) {
                        char c = ClockState.CHARS[value - 128];
                        // Table entries that are '\0' have no mapping and come out as '?'.
                        if ('\0' == c) {
                            c = '?';
                        }
                        value = c;
                    }
                    chars[count++] = (char)value;
                }
            }
            // Only the first count chars are used, which leaves out the slots the dropped zero
            // bytes would have taken.
            return new String(chars, 0, count);
        }
        catch (RuntimeException ex) {
            throw ExceptionWrapper.wrapException(ex, "tx.n(" + ')');
        }
    }
    
    /**
     * Returns null for a null sequence. Otherwise it returns an Overlay at x, y, z carrying the
     * sequence's radius and its minimum and maximum on each axis, read at the moment of the call.
     */
    static Overlay createSnapshot(final int x, final int y, final int z, final AnimSequence sequence, final int n) {
        try {
            if (sequence == null) {
                return null;
            }
            return new Overlay(x, y, z, sequence.getRadius(), sequence.getMinX(), sequence.getMaxX(), sequence.getMinY(), sequence.getMaxY(), sequence.getMinZ(), sequence.getMaxZ());
        }
        catch (RuntimeException ex) {
            throw ExceptionWrapper.wrapException(ex, "tx.gx(" + ')');
        }
    }
}
