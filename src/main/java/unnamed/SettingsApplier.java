package unnamed;

/** Switching to a toolkit, under the name the settings script op uses: GraphicsMode.apply. */
final class SettingsApplier {

	private SettingsApplier() {
	}

	/** GraphicsMode.apply: switches to toolkit mode; keepRunning as there. */
	static void apply(int mode, boolean keepRunning, int dummy) {
		GraphicsMode.apply(mode, keepRunning, dummy);
	}
}
