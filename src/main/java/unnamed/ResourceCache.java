/*
 * Caches decoded EntryMeta definitions by id in front of the archive group named by
 * GameConstants.entryArchive. Each fetch method first looks the id up in the cache. On a miss it
 * reads entry (group, id) from the archive, decodes it with readFieldsLoop into a new EntryMeta
 * and stores that in the cache. The cache and the archive are locked one after the other, never
 * together. The remove, evict and clear methods drop one entry or all entries under the cache
 * lock.
 */
package unnamed;

public class ResourceCache {

    /**
     * Every access to it in this class is synchronized on it, and its contents are only ever cast
     * to EntryMeta.
     */
    final HashCache cache;
    final ResourceCache2 archive;
    public static ResourceCache2 defaultArchive;

    public ResourceCache(Bits published, ConfigSource config, ResourceCache2 decodebuffer) {
        try {
            this.cache = new HashCache(64);
            this.archive = decodebuffer;
            if (this.archive != null) {
                // When an archive is given, the constructor asks it to prefetch the definitions
                // group at once.
                this.archive.prefetchGroup(GameConstants.entryArchive.groupId * 1870690309, -1219379089);
            }

        } catch (RuntimeException runtimeexception) {
            throw ExceptionWrapper.wrap(runtimeexception, "aab.<init>(" + ')');
        }
    }

    public EntryMeta getDefinition(int id, int dummy) {
        try {
            EntryMeta meta;
            synchronized (this.cache) {
                meta = (EntryMeta) this.cache.take(id);
            }

            if (null != meta) {
                return meta;
            } else {
                byte[] data;
                // The cache lock is released before this read, so two threads missing the same id
                // can both read and decode it, and each then puts its own copy.
                synchronized (this.archive) {
                    data = this.archive.getFile(1870690309 * GameConstants.entryArchive.groupId, id, (byte) -51);
                }

                meta = new EntryMeta();
                // A missing file leaves a default EntryMeta, which is still cached and returned
                // like a decoded one.
                if (null != data) {
                    meta.readFieldsLoop(new Buffer(data), (byte) 2);
                }

                synchronized (this.cache) {
                    this.cache.put(meta, id);
                    return meta;
                }
            }
        } catch (RuntimeException runtimeexception) {
            throw ExceptionWrapper.wrap(runtimeexception, "aab.y(" + ')');
        }
    }

    /**
     * Clears every cached definition; evictDefinition is the one that drops a single id.
     */
    public void removeDefinition(int dummy) {
        try {
            synchronized (this.cache) {
                this.cache.clear(-1488522679);
            }

        } catch (RuntimeException runtimeexception) {
            throw ExceptionWrapper.wrap(runtimeexception, "aab.s(" + ')');
        }
    }

    public void evictDefinition(int id, int dummy) {
        try {
            synchronized (this.cache) {
                this.cache.discard(id);
            }

        } catch (RuntimeException runtimeexception) {
            throw ExceptionWrapper.wrap(runtimeexception, "aab.h(" + ')');
        }
    }

    public void clearCache(short dummy) {
        try {
            synchronized (this.cache) {
                this.cache.clear(1523692056);
            }

        } catch (RuntimeException runtimeexception) {
            throw ExceptionWrapper.wrap(runtimeexception, "aab.k(" + ')');
        }
    }

    public void clearAll() {
        synchronized(this.cache) {
            this.cache.clear(1314262104);
        }
    }

    /**
     * Same lookup as getDefinition without the exception wrapping; fetchDefinitionAlt,
     * fetchDefinitionCached and fetchDefinitionFresh repeat it.
     */
    public EntryMeta fetchDefinition(int id) {
        EntryMeta meta;
        synchronized (this.cache) {
            meta = (EntryMeta) this.cache.take(id);
        }

        if (null != meta) {
            return meta;
        } else {
            byte[] data;
            synchronized (this.archive) {
                data = this.archive.getFile(1870690309 * GameConstants.entryArchive.groupId, id, (byte) -69);
            }

            meta = new EntryMeta();
            if (null != data) {
                meta.readFieldsLoop(new Buffer(data), (byte) -42);
            }

            synchronized (this.cache) {
                this.cache.put(meta, id);
                return meta;
            }
        }
    }

    public EntryMeta fetchDefinitionAlt(int id) {
        EntryMeta meta;
        synchronized (this.cache) {
            meta = (EntryMeta) this.cache.take(id);
        }

        if (null != meta) {
            return meta;
        } else {
            byte[] data;
            synchronized (this.archive) {
                data = this.archive.getFile(1870690309 * GameConstants.entryArchive.groupId, id, (byte) -93);
            }

            meta = new EntryMeta();
            if (null != data) {
                meta.readFieldsLoop(new Buffer(data), (byte) -41);
            }

            synchronized (this.cache) {
                this.cache.put(meta, id);
                return meta;
            }
        }
    }

    public EntryMeta fetchDefinitionCached(int id) {
        EntryMeta meta;
        synchronized (this.cache) {
            meta = (EntryMeta) this.cache.take(id);
        }

        if (null != meta) {
            return meta;
        } else {
            byte[] data;
            synchronized (this.archive) {
                data = this.archive.getFile(1870690309 * GameConstants.entryArchive.groupId, id, (byte) -87);
            }

            meta = new EntryMeta();
            if (null != data) {
                meta.readFieldsLoop(new Buffer(data), (byte) -57);
            }

            synchronized (this.cache) {
                this.cache.put(meta, id);
                return meta;
            }
        }
    }

    public void evictDefinitionAlt(int id) {
        synchronized(this.cache) {
            this.cache.discard(id);
        }
    }

    public EntryMeta fetchDefinitionFresh(int id) {
        EntryMeta meta;
        synchronized (this.cache) {
            meta = (EntryMeta) this.cache.take(id);
        }

        if (null != meta) {
            return meta;
        } else {
            byte[] data;
            synchronized (this.archive) {
                data = this.archive.getFile(1870690309 * GameConstants.entryArchive.groupId, id, (byte) -51);
            }

            meta = new EntryMeta();
            if (null != data) {
                meta.readFieldsLoop(new Buffer(data), (byte) -12);
            }

            synchronized (this.cache) {
                this.cache.put(meta, id);
                return meta;
            }
        }
    }

    public static SceneNode getStaticMeta(int dummy) {
        try {
            // Returns the shared FlagSet.currentScreen as it stands.
            return FlagSet.currentScreen;
        } catch (RuntimeException runtimeexception) {
            throw ExceptionWrapper.wrap(runtimeexception, "aab.dt(" + ')');
        }
    }

}
