package unnamed;

/** PreferenceStore.save under the name the option script ops use: writes the preferences out. */
public class HorizontalAlignment {

	static void refreshPreferences(int dummy) {
		PreferenceStore.save(dummy);
	}
}
