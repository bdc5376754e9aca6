package unnamed;

/**
 * The machine the client runs on: the memory the JVM may use, in megabytes, and the number of
 * processors. Both are stored encoded, read as maxMemory * 1395754607 and processorCount *
 * 462326179.
 */
public class ClientEnvironment {
	public static int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1048576L) * -88303473;
	public static int processorCount = Runtime.getRuntime().availableProcessors() * 376238603;
}
