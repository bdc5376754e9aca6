package unnamed;

/**
 * Holds the description of this machine the login sends (MachineInfo).
 */
public class CacheEntry {

	/** This machine, as the login describes it. */
	public static final MachineInfo machineInfo = new MachineInfo();
}
