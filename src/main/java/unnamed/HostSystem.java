package unnamed;

/**
 * The machine the client runs on, as the start-up and the error reports use it (Tile.owner):
 * prepare measures it once the native support library is in, describe gives it as text to add to
 * a display error's report.
 */
public class HostSystem {

	/** The description made by prepare, or null before it ran. */
	String description;

	/**
	 * Measures the machine (SystemInfo.specs) and keeps its description; a failure is reported as a
	 * NativeLoadException of the native setup.
	 */
	void prepare(int dummy) {
		try {
			if (SystemInfo.specs == null)
				SystemInfo.specs = new SystemSpecs(true);
			this.description = build();
		} catch (RuntimeException e) {
			throw new NativeLoadException("machine description", 0, e);
		}
	}

	String build() {
		MachineInfo info = CacheEntry.machineInfo;
		return " (" + info.osName() + ' ' + info.osArch() + ", java " + info.javaVersion() + ' ' + info.javaVendor() + ", "
				+ info.memoryMb() + " MB, " + info.processors() + " cpu)";
	}

	/** The machine's description for an error report (made now when prepare has not run). */
	String describe(int dummy) {
		return this.description != null ? this.description : build();
	}
}
