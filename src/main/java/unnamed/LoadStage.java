package unnamed;

/**
 * How far ArchiveLoader.loadArchive has got with the current file.
 */
public class LoadStage {
	/** The file is being fetched. */
	static final LoadStage started = new LoadStage();
	/** The file is decoded; its parts are being loaded. */
	static final LoadStage decoded = new LoadStage();
	static final LoadStage complete = new LoadStage();
}
