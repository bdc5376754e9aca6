package unnamed;

/** The private chat filter settings (StaticRegistry), in code order, for lookups by code. */
public class RegistryValues {

	static StaticRegistry[] values(int dummy) {
		return new StaticRegistry[] {StaticRegistry.ON, StaticRegistry.FRIENDS, StaticRegistry.OFF};
	}
}
