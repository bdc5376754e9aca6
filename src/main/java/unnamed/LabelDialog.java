package unnamed;

/**
 * The page the client shows once loading ends after a restart (GameFlow.pendingSave): the
 * address (EntitySyncManager.debugLabel) in the named window (DefinitionData.label).
 */
final class LabelDialog {

	private LabelDialog() {
	}

	/** Browser.open under the name the loader uses. */
	static void open(String url, String target, String function, boolean useScript, int dummy) {
		Browser.open(url, target, function, useScript, dummy);
	}
}
