package unnamed;

/**
 * The stage that ArchiveLoader has reached; null before a load starts and after a reset.
 */
public class LoadProgress {
	static LoadStage stage;

	/**
	 * The walk option's own text ("Walk here"), which the server's context text replaces and an
	 * empty one puts back (ClientOpRunner's SET_CONTEXT_TEXT).
	 */
	static final FontType defaultText = FontType.entryText;

	/** The same as GameFlow.processStage: one poll of the loading stage, giving its percentage. */
	static int getPercent(int dummy) {
		return GameFlow.processStage();
	}
}
