package unnamed;

/** The archive the whole-file sounds are read from (the file store, ObjectDefinition4.fileStore). */
public class SecondaryStore {

	static ResourceCache2 archive;
}
