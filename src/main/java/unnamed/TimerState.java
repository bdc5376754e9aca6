package unnamed;

/**
 * The graphics driver a renderer reports: its PCI vendor id (0x1002 and 0x10de are the ones
 * BufferMode checks) and its version number. Both are stored encoded: read vendorId *
 * 2066926589 and driverVersion * 439581230248980559L.
 */
public class TimerState {
	int vendorId;
	long driverVersion;

	/** Takes the plain values and stores them encoded. */
	public TimerState(int vendorId, long driverVersion) {
		this.vendorId = vendorId * 1429072213;
		this.driverVersion = driverVersion * -8176073880082471249L;
	}
}
