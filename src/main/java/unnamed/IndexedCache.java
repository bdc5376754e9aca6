/*
 * Loads SequenceDefinition records by group id and keeps them in objectCache, alongside a second
 * HashCache, modelCache, that the methods here only trim, clear or expire. Every load method first
 * takes from objectCache under its lock. On a miss it reads bytes from dataStore under that
 * store's lock, builds a definition that points back at this object, decodes the bytes when there
 * are any, and adds the definition to objectCache. Each lock is taken and released in turn, so no
 * method holds two at once. The maintenance methods act on both caches, objectCache first, while
 * setVersion and setCacheKey touch modelCache alone.
 */
package unnamed;

public class IndexedCache {
    final ResourceCache2 modelArchive;
    final ResourceCache2 dataStore;
    /**
     * Holds decoded SequenceDefinitions keyed by group id; it is created with 64 and filled by the
     * load methods below.
     */
    final HashCache objectCache;
    /**
     * Created with 60; the methods here only trim, clear or expire it.
     */
    final HashCache modelCache;
    /**
     * Holds newVersion times a constant, written the same way by both setVersion and setCacheKey.
     */
    int detailLevel;

    /**
     * Trims both caches rather than clearing them, objectCache first; the locks are taken one
     * after the other, so the two are never held together.
     */
    public void clearCaches() {
        synchronized (objectCache) {
            objectCache.trim(1670814436);
        }

        synchronized (modelCache) {
            modelCache.trim(-1309153750);
        }
    }

    /**
     * Same trims, in the same order, as clearCaches.
     */
    public void flushCaches() {
        synchronized (objectCache) {
            objectCache.trim(-1324337646);
        }

        synchronized (modelCache) {
            modelCache.trim(179491602);
        }
    }

    /**
     * A version change clears only modelCache; loaded definitions in objectCache stay.
     */
    public void setVersion(int newVersion) {
        // The field gets newVersion times a constant, not newVersion itself.
        detailLevel = -2056899625 * newVersion;
        synchronized (modelCache) {
            modelCache.clear(-232722801);
        }
    }

    /**
     * Clears both caches rather than trimming them; a RuntimeException from either step comes back
     * wrapped by ExceptionWrapper, and modelCache is not cleared if the first step throws.
     */
    public void releaseCaches(byte unused) {
        try {
            synchronized (objectCache) {
                objectCache.clear(-65161368);
            }

            synchronized (modelCache) {
                modelCache.clear(708922898);
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "wp.h(" + ')');
        }
    }

    /**
     * Expires groupId in both caches; removeGroup and evictGroup run the same steps without
     * wrapping failures.
     */
    public void removeFromCaches(int groupId, byte unused) {
        try {
            synchronized (objectCache) {
                objectCache.expire(groupId, -1411003428);
            }

            synchronized (modelCache) {
                modelCache.expire(groupId, -1411003428);
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "wp.k(" + ')');
        }
    }

    /** The same as trimCaches, under the name ModeKind uses when it clears every shared cache. */
    public void resetEntries(int dummy) {
        this.trimCaches();
    }

    /**
     * Clears both caches, objectCache first; releaseCaches and pruneAllCaches clear them the same
     * way.
     */
    public void trimCaches() {
        synchronized (objectCache) {
            objectCache.clear(-1417093953);
        }

        synchronized (modelCache) {
            this.modelCache.clear(168057207);
        }
    }

    public SequenceDefinition getDefinition(int groupId, int unused) {
        SequenceDefinition cached;
        synchronized (objectCache) {
            cached = (SequenceDefinition) objectCache.take(groupId);
        }

        if (null != cached) {
            return cached;
        } else {
            byte[] data;
            // BitField_13 splits the group id into a shifted part and a masked part, and these are
            // passed as the two keys of the file; only the read itself holds the dataStore lock.
            synchronized (dataStore) {
                data = dataStore.getFileDataFor(GameConstants.BitField_13.shiftValue(groupId, (byte) 5), GameConstants.BitField_13.maskValue(groupId, (byte) -101), (byte) -19);
            }

            // A definition is built even when no bytes came back, so callers never get null from
            // this method.
            SequenceDefinition definition = new SequenceDefinition();
            definition.context = this;
            // cacheKey holds groupId times a constant rather than groupId itself.
            definition.cacheKey = groupId * -1727755335;
            // With null data the definition keeps its default state and is still cached, so later
            // calls get that default entry without reading dataStore again for as long as it stays
            // in objectCache.
            if (data != null) {
                definition.readOpcodes(new Buffer(data), 286575379);
            }

            synchronized (objectCache) {
                this.objectCache.add(definition, groupId);
            }

            return definition;
        }
    }

    /** setCacheKey under the name the detail setting uses. */
    public void setModifiers(int newVersion, int unused) {
        setCacheKey(newVersion, unused);
    }

    /** get under the name the projectile and spot animation code uses. */
    public SequenceDefinition lookup(int groupId, int unused) {
        return get(groupId, unused);
    }

    public void setCacheKey(int newVersion, int unused) {
        try {
            // Same update as setVersion, with failures wrapped.
            detailLevel = -2056899625 * newVersion;
            synchronized (modelCache) {
                modelCache.clear(-1528887851);
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "wp.s(" + ')');
        }
    }

    /**
     * Same steps as getDefinition.
     */
    public SequenceDefinition loadGroupFromIndex(int groupId) {
        SequenceDefinition cached;
        synchronized (objectCache) {
            cached = (SequenceDefinition) objectCache.take(groupId);
        }

        if (null != cached) {
            return cached;
        } else {
            byte[] data;
            synchronized (dataStore) {
                data = dataStore.getFileDataFor(GameConstants.BitField_13.shiftValue(groupId, (byte) 5), GameConstants.BitField_13.maskValue(groupId, (byte) -45), (byte) 60);
            }

            SequenceDefinition definition = new SequenceDefinition();
            definition.context = this;
            definition.cacheKey = groupId * -1727755335;
            if (data != null) {
                definition.readOpcodes(new Buffer(data), 1145722415);
            }

            synchronized (objectCache) {
                this.objectCache.add(definition, groupId);
            }

            return definition;
        }
    }

    /**
     * Same steps as getDefinition.
     */
    public SequenceDefinition loadGroupUnchecked(int groupId) {
        SequenceDefinition cached;
        synchronized (objectCache) {
            cached = (SequenceDefinition) objectCache.take(groupId);
        }

        if (null != cached) {
            return cached;
        } else {
            byte[] data;
            synchronized (dataStore) {
                data = dataStore.getFileDataFor(GameConstants.BitField_13.shiftValue(groupId, (byte) 5), GameConstants.BitField_13.maskValue(groupId, (byte) -119), (byte) 1);
            }

            SequenceDefinition definition = new SequenceDefinition();
            definition.context = this;
            definition.cacheKey = groupId * -1727755335;
            if (data != null) {
                definition.readOpcodes(new Buffer(data), -545390676);
            }

            synchronized (this.objectCache) {
                objectCache.add(definition, groupId);
            }

            return definition;
        }
    }

    /**
     * Same steps as getDefinition, with failures wrapped.
     */
    public SequenceDefinition get(int groupId, int unused) {
        try {
            SequenceDefinition cached;
            synchronized (objectCache) {
                cached = (SequenceDefinition) objectCache.take(groupId);
            }

            if (null != cached) {
                return cached;
            } else {
                byte[] data;
                synchronized (dataStore) {
                    data = dataStore.getFileDataFor(GameConstants.BitField_13.shiftValue(groupId, (byte) 5), GameConstants.BitField_13.maskValue(groupId, (byte) -127), (byte) 9);
                }

                SequenceDefinition definition = new SequenceDefinition();
                definition.context = this;
                definition.cacheKey = groupId * -1727755335;
                if (data != null) {
                    definition.readOpcodes(new Buffer(data), 385134965);
                }

                synchronized (objectCache) {
                    objectCache.add(definition, groupId);
                }

                return definition;
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "wp.y(" + ')');
        }
    }

    /**
     * Matches clearCaches: both caches are trimmed, objectCache first.
     */
    public void clearAllCaches() {
        synchronized (objectCache) {
            objectCache.trim(-1367404329);
        }

        synchronized (modelCache) {
            modelCache.trim(-1192772337);
        }
    }

    /**
     * Matches trimCaches: both caches are cleared.
     */
    public void pruneAllCaches() {
        synchronized (objectCache) {
            objectCache.clear(-209447599);
        }

        synchronized (modelCache) {
            modelCache.clear(-506510451);
        }
    }

    public void removeGroup(int groupId) {
        synchronized (objectCache) {
            objectCache.expire(groupId, -1411003428);
        }

        synchronized (modelCache) {
            modelCache.expire(groupId, -1411003428);
        }
    }

    public void evictGroup(int groupId) {
        synchronized (objectCache) {
            objectCache.expire(groupId, -1411003428);
        }

        synchronized (modelCache) {
            modelCache.expire(groupId, -1411003428);
        }
    }

    /**
     * Same steps as getDefinition; a cached entry is returned without reloading.
     */
    public SequenceDefinition loadGroupFresh(int groupId) {
        SequenceDefinition cached;
        synchronized (objectCache) {
            cached = (SequenceDefinition) objectCache.take(groupId);
        }

        if (null != cached) {
            return cached;
        } else {
            byte[] data;
            synchronized (this.dataStore) {
                data = dataStore.getFileDataFor(GameConstants.BitField_13.shiftValue(groupId, (byte) 5), GameConstants.BitField_13.maskValue(groupId, (byte) -34), (byte) 40);
            }

            SequenceDefinition definition = new SequenceDefinition();
            definition.context = this;
            definition.cacheKey = groupId * -1727755335;
            if (data != null) {
                definition.readOpcodes(new Buffer(data), 1197698699);
            }

            synchronized (objectCache) {
                objectCache.add(definition, groupId);
            }

            return definition;
        }
    }

    public IndexedCache(Bits lookup, ConfigSource source, ResourceCache2 dataStore, ResourceCache2 modelArchive) {
        try {
            objectCache = new HashCache(64);
            modelCache = new HashCache(60);
            this.dataStore = dataStore;
            this.modelArchive = modelArchive;
            // lastGroup is one less than the value getGroupSize returns, and it is passed on to
            // getFileCountOf.
            int lastGroup = this.dataStore.getGroupSize(-467432062) - 1;
            GameConstants.BitField_13.getCapacity(-1599003899);
            this.dataStore.getFileCountOf(lastGroup, -1080075413);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "wp.<init>(" + ')');
        }
    }

    /**
     * Trims both caches like clearCaches, but wraps any RuntimeException.
     */
    public void clearGroupCaches(int unused) {
        try {
            synchronized (objectCache) {
                objectCache.trim(-1408198577);
            }

            synchronized (modelCache) {
                modelCache.trim(594957280);
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "wp.d(" + ')');
        }
    }

    /**
     * Trims both caches without wrapping, as clearCaches does.
     */
    public void clearLocalCaches() {
        synchronized (objectCache) {
            objectCache.trim(-144133252);
        }

        synchronized (modelCache) {
            modelCache.trim(-770760779);
        }

    }

    /**
     * The colour passed to find has its top eight bits forced on by OR with -16777216
     * (0xFF000000). The local player's appearance is passed only when iconUsesPlayerLook is set,
     * and null otherwise.
     */
    static void queueObjectUpdate(GraphicsContext graphics, Component component, int unused) {
        try {
            // only queue a render when nothing is cached for these values yet
            if ((DefinitionCache.itemDefinitions.find(
                    graphics,
                    component.id * 1195253761,
                    component.itemQuantity * 356859453,
                    component.markerLevel * 1740232885,
                    component.spriteColor * -187895275 | -16777216,
                    component.boxLayer * -1626955427,
                    component.iconUsesPlayerLook ? Globals.localPlayer.appearance : null,
                    (byte) 0
            ) == null)) {
                // The request repeats the lookup values, colour included, but carries the
                // iconUsesPlayerLook flag itself instead of the appearance.
                SpriteRenderer.renderQueue.add(
                        new BoundingBox(
                                component.id * 1195253761,
                                component.itemQuantity * 356859453,
                                component.markerLevel * 1740232885,
                                -187895275 * component.spriteColor | -16777216,
                                component.boxLayer * -1626955427,
                                component.iconUsesPlayerLook
                        ),
                        (byte) 69
                );
                // The component is marked dirty only on a miss, after its request has been queued.
                NetworkWriter.markDirty(component, -2142951903);
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "wp.y(" + ')');
        }
    }

    /**
     * Fetches the entry for groupId from CacheLocation and calls recycleAfterDelay on it; a null
     * entry raises a NullPointerException, which comes back wrapped.
     */
    public static void sendMessage(int groupId, byte unused) {
        try {
            CachedObject store = CacheLocation.getCached(7, groupId);
            store.recycleAfterDelay((byte) 48);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "wp.x(" + ')');
        }
    }
}
