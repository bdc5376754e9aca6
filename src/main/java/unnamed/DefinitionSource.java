package unnamed;

/**
 * Definition data: SceneObject3 sizes its counters from getIndexB and builds its parameter maps
 * through openFile.
 */
public interface DefinitionSource {

    InputSource openArchive(byte ignored);

    DefaultMaterial getIndexA();

    LocationCache getGroup(int idx);

    DefaultMaterial getIndexB(int idx);

    InputSource getFileStore();

    InputSource getFileStoreB();

    InputSource getFileStoreC();

    DefaultMaterial getIndexC();

    DefaultMaterial getIndexD();

    DefaultMaterial getIndexE();

    LocationCache getGroupB();

    DefaultMaterial getIndexF();

    InputSource openFile(int fileId);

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
