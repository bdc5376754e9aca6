package unnamed;

/**
 * Definition data: SceneObject3 sizes its counters from getIndexB and builds its parameter maps
 * through openFile.
 */
public interface DefinitionSource {

    /*
     * What an implementation gives (DefaultDefinitionSource): the variable stores, the varbit
     * definitions and the materials. The other names below are the callers' names for these.
     */
    InputSource openArchive();

    InputSource openFile();

    InputSource getFileStore(int ignored);

    InputSource getFileStoreC(byte ignored);

    DefaultMaterial defaultMaterial();

    DefaultMaterial getIndexB();

    DefaultMaterial altMaterial(int ignored);

    DefaultMaterial fallbackMaterial();

    DefaultMaterial sentinelMaterial();

    DefaultMaterial emptyMaterial();

    default InputSource openArchive(byte ignored) { return this.openArchive(); }

    default DefaultMaterial getIndexA() { return this.defaultMaterial(); }

    LocationCache getGroup(int idx);

    /** The same as getGroup, under the name ModelOffsetHandler uses (the varbit definitions). */
    default LocationCache getSection(int idx) {
        return this.getGroup(idx);
    }

    default DefaultMaterial getIndexB(int idx) { return this.getIndexB(); }

    default InputSource getFileStore() { return this.getFileStore(0); }

    InputSource getFileStoreB();

    default InputSource getFileStoreC() { return this.getFileStoreC((byte) 0); }

    default DefaultMaterial getIndexC() { return this.altMaterial(0); }

    default DefaultMaterial getIndexD() { return this.fallbackMaterial(); }

    default DefaultMaterial getIndexE() { return this.sentinelMaterial(); }

    LocationCache getGroupB();

    default DefaultMaterial getIndexF() { return this.emptyMaterial(); }

    default InputSource openFile(int fileId) { return this.openFile(); }

    LocationCache getGroupC();

    InputSource getFileStoreD();

    /**
     * Reads one entry of a typed entry list (ArchiveManager.readDefinitions): the key as an
     * unsigned short, then the value as the list's kind stores it, an int, a long or a string.
     * The layout is this client's own, the one its file server stand-in writes.
     */
    default DecodedEntry read(Buffer buffer, EventKind kind, int dummy) {
        int key = buffer.readUnsignedShort(0);
        Object value;
        if (kind == EventKind.INT) {
            value = Integer.valueOf(buffer.readInt(0));
        } else if (kind == EventKind.LONG) {
            value = Long.valueOf(buffer.readLong(0));
        } else {
            value = buffer.readString(0);
        }
        return new DecodedEntry(key, value);
    }
}
