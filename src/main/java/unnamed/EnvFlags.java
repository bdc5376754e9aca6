package unnamed;

/**
 * What the client knows of the machine it runs on, taken once by ConfigStore: the Java heap
 * limit in megabytes, the processor count, whether the CPU is an ARM one and whether the OS is
 * Windows. Setting defaults are chosen from it.
 */
public class EnvFlags {
	final int maxMemory;
	final int processorCount;
	final boolean arm;
	final boolean windows;

	public EnvFlags(int maxMemory, int processorCount, boolean arm, boolean windows) {
		this.maxMemory = maxMemory;
		this.processorCount = processorCount;
		this.arm = arm;
		this.windows = windows;
	}

	/** The heap limit in megabytes. */
	public int getLevel(int dummy) {
		return maxMemory;
	}

	/** The number of processors. */
	public int getCountRaw(int dummy) {
		return processorCount;
	}

	/** True on Windows. */
	public boolean isFlagSet(int dummy) {
		return windows;
	}

	/** True on an ARM CPU. */
	public boolean isEnabled(int dummy) {
		return arm;
	}
}
