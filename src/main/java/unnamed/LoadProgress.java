package unnamed;

/**
 * The stage that ArchiveLoader has reached; null before a load starts and after a reset.
 */
public class LoadProgress {
	static LoadStage stage;

	/** The same as GameFlow.processStage: one poll of the loading stage, giving its percentage. */
	static int getPercent(int dummy) {
		return GameFlow.processStage();
	}
}
