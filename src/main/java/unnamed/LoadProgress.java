package unnamed;

/**
 * The stage that ArchiveLoader has reached; null before a load starts and after a reset.
 */
public class LoadProgress {
	static LoadStage stage;
}
