package unnamed;

/** Keeps the variables' ConfigEntry store in step with the loaded variable definitions. */
public class ConfigSync {

	/** Drops kept entries made from replaced definitions (ConfigEntryStore.sync). */
	static void sync(int dummy) {
		ComponentLookup2.configs.sync(dummy);
	}
}
