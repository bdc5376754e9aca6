/*
 * Loads CharIndex records by index from one of two archives and keeps each decoded record in a
 * HashCache keyed by that index. Indices below 32768 read that file of group 0 in the main
 * archive. From 32768 up, the low 15 bits pick the file in the high archive, and the record gets
 * applyHighBits after decoding. lookup and find wrap runtime failures; loadEntryDefault does the
 * same work without wrapping.
 */
package unnamed;

public class CharIndexCache {

    static final int ZERO = 0;
    final ResourceCache2 mainArchive;
    final HashCache cache;
    final ResourceCache2 highArchive;
    static final int LARGE_INDEX_OFFSET = 32768;

    /**
     * Either archive may be null here. lookup dereferences the archive an index maps to, so
     * that one must be present.
     */
    public CharIndexCache(ConfigSource source, ResourceCache2 main_file_idx, ResourceCache2 high_file_idx) {
        try {
            this.cache = new HashCache(64);
            this.mainArchive = main_file_idx;
            this.highArchive = high_file_idx;
            if(null != this.mainArchive) {
                this.mainArchive.getFileCountOf(0, -2089820941);
            }

            if(null != this.highArchive) {
                this.highArchive.getFileCountOf(0, -1297575663);
            }

        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("oi.<init>(").append(')').toString());
        }
    }

    public CharIndex lookup(int idx, int guard) {
        try {
            CharIndex cached = (CharIndex) this.cache.take(idx);
            if(null != cached) {
                return cached;
            } else {
                byte[] data;
                // indices from 32768 up live in the second archive
                if(idx >= LARGE_INDEX_OFFSET) {
                    // For example, idx 32770 & 0x7fff gives file 2 of the high archive.
                    data = this.highArchive.getFile(0, idx & 0x7fff, (byte) -57);
                } else {
                    data = this.mainArchive.getFile(ZERO, idx, (byte) 57);
                }

                CharIndex created = new CharIndex();
                // A null file still yields an empty CharIndex, which is cached like any other, so
                // later calls return it without reading the archive again.
                if(null != data) {
                    created.readRecords(new Buffer(data), -711241479);
                }

                // Only high-archive entries get this step, and only after their records have been
                // read.
                if(idx >= LARGE_INDEX_OFFSET) {
                    created.applyHighBits(1403068642);
                }

                // The key is the full idx, so 2 and 32770 stay separate entries even though both
                // read file 2.
                this.cache.add(created, idx);
                return created;
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("oi.y(").append(')').toString());
        }
    }

    /**
     * Same as lookup, without the exception wrapping.
     */
    public CharIndex loadEntryDefault(int idx) {
        CharIndex cached = (CharIndex) this.cache.take(idx);
        if(null != cached) {
            return cached;
        } else {
            byte[] data;
            if(idx >= LARGE_INDEX_OFFSET) {
                data = this.highArchive.getFile(0, idx & 0x7fff, (byte) 110);
            } else {
                data = this.mainArchive.getFile(ZERO, idx, (byte) 48);
            }

            CharIndex created = new CharIndex();
            if(null != data) {
                created.readRecords(new Buffer(data), 803271664);
            }

            if(idx >= LARGE_INDEX_OFFSET) {
                created.applyHighBits(789545036);
            }

            this.cache.add(created, idx);
            return created;
        }
    }

    /** The same as lookup. */
    public CharIndex find(int idx, int guard) {
        return this.lookup(idx, guard);
    }
}
