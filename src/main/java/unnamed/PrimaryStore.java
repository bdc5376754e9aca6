package unnamed;

/** The archive the sound effects are streamed from (the sounds archive, CameraTilt.soundArchive). */
public class PrimaryStore {

	static ResourceCache2 archive;
}
