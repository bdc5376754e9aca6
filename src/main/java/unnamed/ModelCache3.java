/*
 * Caches decoded entries of one archive by id and builds scene nodes from them. A lookup first
 * tries the cache under the cache's lock. On a miss it reads the file from the loader under the
 * loader's lock, decodes it into a new Codecs, and adds that Codecs under the cache lock again.
 * The two locks are never held together, so two threads missing the same id can each decode and
 * add it. The build methods get an entry through loadEntry and turn each of its part ids into a
 * SkyPart through the caller's model loader, while the other public methods only expire, trim or
 * clear the cache.
 */
package unnamed;

public class ModelCache3 {

    /**
     * Source of raw entry bytes; every read from it in this class happens inside a block
     * synchronized on it.
     */
    final ResourceCache2 loader;
    /**
     * Decoded entries keyed by id; every access in this class is synchronized on this object.
     */
    final HashCache cache;
    static Cache2 shared;

    public ModelCache3(Bits bits, ConfigSource source, ResourceCache2 loader) {
        try {
            this.cache = new HashCache(16);
            this.loader = loader;
            // Loads the archive that every later getFile call reads, identified by the same
            // product of GameConstants.BitField_29.code used there.
            this.loader.loadArchive(GameConstants.BitField_29.code * 1870690309, -2068991168);
        } catch (RuntimeException e) {
            // Any RuntimeException during construction is rethrown through ErrorWrapper with a
            // label naming this constructor.
            throw ErrorWrapper.wrap(e, new StringBuilder().append("rc.<init>(").append(')').toString());
        }
    }

    /**
     * Never returns null: it returns the cached Codecs when present, otherwise a freshly built one
     * that is then cached.
     */
    Codecs loadEntry(int id, byte unused) {
        try {
            Codecs cached = null;
            synchronized (this.cache) {
                cached = (Codecs) this.cache.take(id);
            }

            if (null != cached)
                return cached;

            byte[] data = null;

            synchronized (this.loader) {
                data = this.loader.getFile(1870690309 * GameConstants.BitField_29.code, id, (byte) -53);
            }

            // cache miss: decode the entry (empty when the file is absent) and remember it
            cached = new Codecs();
            // When the loader returns null, the undecoded Codecs is still cached, so later calls
            // for that id get the empty entry without a new read while it stays cached.
            if (null != data)
                cached.decode(new Buffer(data), (byte) 0);

            synchronized (this.cache) {
                this.cache.add(cached, id);
            }

            return cached;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("rc.y(").append(')').toString());
        }
    }

    /**
     * Passes id to the cache's expire under the cache lock; removeEntry, removeEntryQuiet and
     * evict make the same call with the same argument.
     */
    public void discardEntry(int id) {
        synchronized (this.cache) {
            this.cache.expire(id, -1411003428);
        }
    }

    /**
     * Clears the cache under its lock; clearAll, resetAll and purgeAll also call clear, each with
     * a different int argument.
     */
    public void clear(byte unused) {
        try {
            synchronized (this.cache) {
                this.cache.clear(392298409);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("rc.h(").append(')').toString());
        }
    }

    public void removeEntry(int id, int unused) {
        try {
            synchronized (this.cache) {
                this.cache.expire(id, -1411003428);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("rc.k(").append(')').toString());
        }
    }

    public void removeEntryQuiet(int id) {
        synchronized (this.cache) {
            this.cache.expire(id, -1411003428);
        }
    }

    /**
     * Same steps as loadEntry, including caching an empty Codecs for an absent file, but without
     * ErrorWrapper wrapping; only the last byte given to getFile differs.
     */
    Codecs fetchEntry(int id) {
        Codecs cached = null;
        synchronized (this.cache) {
            cached = (Codecs) this.cache.take(id);
        }

        if (null != cached)
            return cached;

        byte[] data = null;
        synchronized (this.loader) {
            data = this.loader.getFile(1870690309 * GameConstants.BitField_29.code, id, (byte) -92);
        }

        cached = new Codecs();
        if (null != data)
            cached.decode(new Buffer(data), (byte) 0);

        synchronized (this.cache) {
            this.cache.add(cached, id);
        }
        return cached;
    }

    /**
     * Identical to fetchEntry apart from the byte passed to getFile.
     */
    Codecs fetchEntryDefault(int id) {
        Codecs cached = null;
        synchronized (this.cache) {
            cached = (Codecs) this.cache.take(id);
        }

        if (null != cached)
            return cached;

        byte[] data = null;
        synchronized (this.loader) {
            data = this.loader.getFile(1870690309 * GameConstants.BitField_29.code, id, (byte) 18);
        }

        cached = new Codecs();
        if (null != data)
            cached.decode(new Buffer(data), (byte) 0);

        synchronized (this.cache) {
            this.cache.add(cached, id);
        }

        return cached;
    }

    public void evict(int id) {
        synchronized (this.cache) {
            this.cache.expire(id, -1411003428);
        }
    }

    /**
     * Builds one SkyPart per part id, in the same order. When the entry has no part ids, as with
     * an absent file, SceneNode2 receives a null parts array.
     */
    public SceneNode2 buildLocModel(int id, int x, int y, int z, ResourceCache3 modelLoader) {
        SkyPart[] parts = null;
        Codecs cached = this.loadEntry(id, (byte) -101);
        if (null != cached.partIds) {
            parts = new SkyPart[cached.partIds.length];
            for (int i = 0; i < parts.length; i++) {
                // Each part id is resolved through the caller's loader, and every numeric field of
                // the result is multiplied by a fixed constant before it goes to SkyPart; hidden
                // is passed unchanged.
                ScriptOpHandler def = modelLoader.loadModel(cached.partIds[i], 2051392776);
                parts[i] = new SkyPart(-2139661913 * def.scale, 627611165 * def.offsetMode, -1816107129 * def.red, -1034930643 * def.green, 504751341 * def.blue, 1506186905 * def.modelId, 298688653 * def.priority, def.hidden, 251419641 * def.offsetX, -1788577325 * def.offsetY, 1820336731 * def.offsetZ);
            }
        }

        // typeId, variantId and weight are scaled the same way, options are passed as stored, and
        // the caller's x, y and z are passed directly.
        return new SceneNode2(-312104003 * cached.typeId, parts, -2061115745 * cached.variantId, x, y, z, cached.options, -1801733285 * cached.weight);
    }

    /**
     * Same construction as buildLocModel, differing only in the byte given to loadEntry and the
     * int given to loadModel.
     */
    public SceneNode2 buildNpcModel(int id, int x, int y, int z, ResourceCache3 modelLoader) {
        SkyPart[] parts = null;
        Codecs cached = this.loadEntry(id, (byte) -118);
        if (null != cached.partIds) {
            parts = new SkyPart[cached.partIds.length];
            for (int i = 0; i < parts.length; i++) {
                ScriptOpHandler def = modelLoader.loadModel(cached.partIds[i], -458080769);
                parts[i] = new SkyPart(-2139661913 * def.scale, 627611165 * def.offsetMode, -1816107129 * def.red, -1034930643 * def.green, 504751341 * def.blue, 1506186905 * def.modelId, 298688653 * def.priority, def.hidden, 251419641 * def.offsetX, -1788577325 * def.offsetY, 1820336731 * def.offsetZ);
            }
        }

        return new SceneNode2(-312104003 * cached.typeId, parts, -2061115745 * cached.variantId, x, y, z, cached.options, -1801733285 * cached.weight);
    }

    /**
     * Same construction as buildLocModel apart from the constant arguments to loadEntry and
     * loadModel.
     */
    public SceneNode2 buildObjModel(int id, int x, int y, int z, ResourceCache3 modelLoader) {
        SkyPart[] parts = null;
        Codecs cached = this.loadEntry(id, (byte) -12);
        if (null != cached.partIds) {
            parts = new SkyPart[cached.partIds.length];
            for (int i = 0; i < parts.length; i++) {
                ScriptOpHandler def = modelLoader.loadModel(cached.partIds[i], 1970001623);
                parts[i] = new SkyPart(-2139661913 * def.scale, 627611165 * def.offsetMode, -1816107129 * def.red, -1034930643 * def.green, 504751341 * def.blue, 1506186905 * def.modelId, 298688653 * def.priority, def.hidden, 251419641 * def.offsetX, -1788577325 * def.offsetY, 1820336731 * def.offsetZ);
            }
        }

        return new SceneNode2(-312104003 * cached.typeId, parts, -2061115745 * cached.variantId, x, y, z, cached.options, -1801733285 * cached.weight);
    }

    /**
     * Calls the cache's trim under the cache lock; runtime failures are wrapped as in the
     * constructor.
     */
    public void flush(byte unused) {
        try {
            synchronized (this.cache) {
                this.cache.trim(784648469);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("rc.d(").append(')').toString());
        }
    }

    public void clearAll() {
        synchronized (this.cache) {
            this.cache.clear(565420135);
        }
    }

    public void resetAll() {
        synchronized (this.cache) {
            this.cache.clear(-350302799);
        }
    }

    public void purgeAll() {
        synchronized (this.cache) {
            this.cache.clear(-45966645);
        }
    }

    /**
     * Same construction as buildLocModel, but any RuntimeException from loading or building is
     * rethrown through ErrorWrapper.
     */
    public SceneNode2 buildModelChecked(int id, int x, int y, int z, ResourceCache3 modelLoader, int unused) {
        try {
            SkyPart[] parts = null;
            Codecs cached = this.loadEntry(id, (byte) -111);
            if (null != cached.partIds) {
                parts = new SkyPart[cached.partIds.length];
                for (int i = 0; i < parts.length; i++) {
                    ScriptOpHandler def = modelLoader.loadModel(cached.partIds[i], 2053932914);
                    parts[i] = new SkyPart(-2139661913 * def.scale, 627611165 * def.offsetMode, -1816107129 * def.red, -1034930643 * def.green, 504751341 * def.blue, 1506186905 * def.modelId, 298688653 * def.priority, def.hidden, 251419641 * def.offsetX, -1788577325 * def.offsetY, 1820336731 * def.offsetZ);
                }
            }

            return new SceneNode2(-312104003 * cached.typeId, parts, -2061115745 * cached.variantId, x, y, z, cached.options, -1801733285 * cached.weight);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("rc.s(").append(')').toString());
        }
    }

    /**
     * Same construction as buildLocModel apart from the constant arguments passed on.
     */
    public SceneNode2 buildSeqModel(int id, int x, int y, int z, ResourceCache3 modelLoader) {
        SkyPart[] parts = null;
        Codecs cached = this.loadEntry(id, (byte) -112);
        if (null != cached.partIds) {
            parts = new SkyPart[cached.partIds.length];
            for (int i = 0; i < parts.length; i++) {
                ScriptOpHandler def = modelLoader.loadModel(cached.partIds[i], 1034734371);
                parts[i] = new SkyPart(-2139661913 * def.scale, 627611165 * def.offsetMode, -1816107129 * def.red, -1034930643 * def.green, 504751341 * def.blue, 1506186905 * def.modelId, 298688653 * def.priority, def.hidden, 251419641 * def.offsetX, -1788577325 * def.offsetY, 1820336731 * def.offsetZ);
            }
        }

        return new SceneNode2(-312104003 * cached.typeId, parts, -2061115745 * cached.variantId, x, y, z, cached.options, -1801733285 * cached.weight);
    }
}
