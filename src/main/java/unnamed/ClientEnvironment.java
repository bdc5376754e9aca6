package unnamed;

/**
 * The machine the client runs on: its memory and processors.
 */
public class ClientEnvironment {
	public static int maxMemory;
	public static int processorCount;
}
