package unnamed;

/**
 * Each method returns the bytes stored for one id of its kind.
 */
public interface ArchiveSource {

    byte[] fetchGroup(int groupId);

    byte[] fetchFile(int fileId);

    byte[] fetchFileEncrypted(int fileId, byte ignoredKey);

    byte[] fetchIndex(int indexId);

    byte[] fetchMeta(int metaId);

    /**
     * The same as StreamBuffer.colorTag, which a script op reaches through this name: the tag that
     * switches text to this colour.
     */
    static String lookupString(int color, int dummy) {
        return StreamBuffer.colorTag(color, dummy);
    }
}
