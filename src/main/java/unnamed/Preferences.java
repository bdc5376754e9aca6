package unnamed;

/**
 * The loading screen's loader choices and the saving of the preferences, under the names some
 * callers use.
 */
public class Preferences {

	/** The one instance; its answers come from the loading animations of the moment. */
	public static final Preferences current = new Preferences();

	/**
	 * Whether the loader screens start again from the first once the last is reached: true when
	 * the loading animations loop (Base64Alphabet.loadingAnimations.isLooping).
	 */
	public boolean restartLoaders(int dummy) {
		return Base64Alphabet.loadingAnimations.isLooping(dummy);
	}

	/** The preferences themselves (this one object), for callers that open them before saving. */
	public Preferences open(int dummy) {
		return this;
	}

	/** Writes the preferences file (PreferenceStore.save). */
	public static void save(int dummy) {
		PreferenceStore.save(dummy);
	}
}
