package unnamed;

/**
 * Saving the preferences, under the name some script ops use.
 */
final class PreferenceStore {

	private PreferenceStore() {
	}

	/** The same as TransformMode.sendRequest: writes ConfigStore's record to the preferences file. */
	static void save(int dummy) {
		TransformMode.sendRequest(dummy);
	}
}
