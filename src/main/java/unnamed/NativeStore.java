package unnamed;

/**
 * The file-store archive (ObjectDefinition4.fileStore) under the name the login checksum list
 * uses for its last entry, which a restricted client leaves out as it does the file store.
 */
public class NativeStore {

	static ResourceCache2 archive;
}
